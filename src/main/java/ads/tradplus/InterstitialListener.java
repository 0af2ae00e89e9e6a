/*
 * Maps TPInterstitial events to the report calls of one InterstitialAd2 and keeps the loaded-id
 * set of platform 22 current. A load adds the id, while failure, impression and video error remove
 * it. A load whose id is already in the set is reported as failed with code -2009 instead. The
 * load-time price is stored on the owner for the impression report; video start and end are
 * ignored.
 */
package ads.tradplus;


import ads.config.PlatformConfigHolder;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

import async.main.MainPoster;

public final class InterstitialListener implements InterstitialAdListener {

    public final InterstitialAd2 owner;
    public final String adId;

    public InterstitialListener(InterstitialAd2 ad, String adId) {
        this.owner = ad;
        this.adId = adId;
    }

    @Override
    public final void onAdClicked(TPAdInfo adInfo) {
        owner.reportClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo adInfo) {
        owner.reportClosed();
    }

    @Override
    public final void onAdFailed(TPAdError error) {
        InterstitialAd2 ad = owner;
        ad.removeLoadedAdId4();
        if (error != null)
            ad.reportFailed(-1001, error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public final void onAdImpression(TPAdInfo adInfo) {
        InterstitialAd2 ad = owner;
        ad.removeLoadedAdId4();
        int id = TradPlusAdUtils.mapNetworkId(adInfo.adNetworkId);
        if (id > -1)
            ad.reportProgress(id);
        else
            ad.reportRewarded();
        if (id == 4)
            ad.reportShow(TradPlusAdUtils.buildAdValue(adInfo, 2, ad.price));
    }

    @Override
    public final void onAdLoaded(TPAdInfo adInfo) {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if ((platform instanceof TradplusPlatform) && ((TradplusPlatform) platform).hasLoadedAdId(adId)) {
            owner.reportFailed(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adId);
        } else {
            AdPlatform loadedPlatform = PlatformConfigHolder.getInstance().getAdPlatform(22);
            if (loadedPlatform instanceof TradplusPlatform)
                ((TradplusPlatform) loadedPlatform).addLoadedAdId(owner.adId);
            if (adInfo != null)
                try {
                    owner.reportPrice(owner.price = TradPlusAdUtils.getAdPrice(adInfo));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            MainPoster.getInstance().post(() -> {
                if (adInfo == null) return;
                int id = TradPlusAdUtils.mapNetworkId(adInfo.adNetworkId);
                if (id > -1)
                    owner.reportDisplayed(id);
                else
                    owner.reportLoaded();
            });
        }
    }

    @Override
    public final void onAdVideoEnd(TPAdInfo adInfo) {
    }

    @Override
    public final void onAdVideoError(TPAdInfo adInfo, TPAdError error) {
        InterstitialAd2 ad = owner;
        ad.removeLoadedAdId4();
        if (error != null)
            ad.reportEvent(-4002, error.getErrorCode(), ad.tag + " | " + error.getErrorMsg());
    }

    @Override
    public final void onAdVideoStart(TPAdInfo adInfo) {
    }
}
