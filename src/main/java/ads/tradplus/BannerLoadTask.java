/*
 * Runs on the background executor to read the strategy string for one ad id, then posts loadBanner
 * with that string to the main poster. The file read stays off the main thread while the banner is
 * built on it; the params map passed to the constructor is not stored.
 */
package ads.tradplus;

import java.util.HashMap;

import async.main.MainPoster;

import sdk.core.SdkCore;

public final class BannerLoadTask implements Runnable {

    public final BannerAd2 owner;
    public final int adType;
    public final String adId;

    public BannerLoadTask(BannerAd2 ad, String adId, int adType, HashMap params) {
        this.owner = ad;
        this.adId = adId;
        this.adType = adType;
    }

    @Override
    public final void run() {
        String content = TradPlusAdUtils.readAssetStrategy(SdkCore.getInstance().getAppContext(), adId);
        MainPoster.getInstance().post(new Runnable() {

            @Override
            public final void run() {
                owner.loadBanner(adType, adId, content);
            }
        });
    }
}
