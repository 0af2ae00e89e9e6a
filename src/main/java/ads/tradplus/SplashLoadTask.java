/*
 * Background step of SplashAd2.setParams: reads the strategy string for the ad id, then posts
 * loadSplash with that string to the main poster, so the file read stays off the main thread. The
 * params map is accepted but not kept.
 */
package ads.tradplus;

import java.util.HashMap;

import async.main.MainPoster;

import sdk.core.SdkCore;

public final class SplashLoadTask implements Runnable {

    public final SplashAd2 owner;
    public final String adId;

    public SplashLoadTask(SplashAd2 ad, String adId, HashMap params) {
        this.owner = ad;
        this.adId = adId;
    }

    @Override
    public final void run() {
        String content = TradPlusAdUtils.readAssetStrategy(SdkCore.getInstance().getAppContext(), adId);
        MainPoster.getInstance().post(new Runnable() {

            @Override
            public final void run() {
                SplashLoadTask.this.owner.loadSplash(SplashLoadTask.this.adId, content);
            }
        });
    }
}
