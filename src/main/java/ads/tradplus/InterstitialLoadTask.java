/*
 * Background step of InterstitialAd2.setParams: reads the strategy string for the ad id off the
 * main thread, then posts an InterstitialRetryTask carrying that string to the main poster, which
 * finishes the load.
 */
package ads.tradplus;

import java.util.HashMap;

import async.main.MainPoster;

import sdk.core.SdkCore;

public final class InterstitialLoadTask implements Runnable {

    public final InterstitialAd2 owner;
    public final String adId;

    public InterstitialLoadTask(InterstitialAd2 ad, String adId, HashMap params) {
        this.owner = ad;
        this.adId = adId;
    }

    @Override
    public final void run() {
        String content = TradPlusAdUtils.readAssetStrategy(SdkCore.getInstance().getAppContext(), adId);
        MainPoster.getInstance().post(new InterstitialRetryTask(this, content));
    }
}
