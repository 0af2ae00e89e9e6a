/*
 * Reads the strategy asset named by assetName when run, then posts owner.startLoad(assetName,
 * strategy) through MainPoster, so the load itself starts inside the posted runnable; a null
 * strategy leaves the media video without a default config.
 */
package ads.tradplus;

import java.util.HashMap;

import sdk.core.SdkCore;
import async.main.MainPoster;

public final class StrategyLoadTask implements Runnable {
    public final TradPlusVideoAd owner;
    public final String assetName;

    public StrategyLoadTask(TradPlusVideoAd owner, String assetName, HashMap loadParams) {
        this.owner = owner;
        this.assetName = assetName;
    }

    @Override
    public void run() {
        final String strategy = TradPlusAdUtils.readAssetStrategy(SdkCore.getInstance().getAppContext(), assetName);
        MainPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                owner.startLoad(assetName, strategy);
            }
        });
    }
}
