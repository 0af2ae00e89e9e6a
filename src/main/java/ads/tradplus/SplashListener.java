/*
 * Maps TPSplash events to the report calls of one SplashAd2 and keeps the loaded-id set of
 * platform 22 current. A load adds the id unless it is already present, which is reported as a
 * -2009 failure. Impression, load failure and show failure remove the id. Closing hides the
 * container the splash was shown in before reporting the close.
 */
package ads.tradplus;

import android.view.View;


import ads.config.PlatformConfigHolder;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;

import async.main.MainPoster;

public final class SplashListener extends SplashAdListener {

    public final SplashAd2 owner;
    public final String adId;

    public SplashListener(SplashAd2 ad, String adId) {
        super();
        this.owner = ad;
        this.adId = adId;
    }

    @Override
    public final void onAdClicked(TPAdInfo adInfo) {
        owner.reportClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo adInfo) {
        SplashAd2 ad = owner;
        if (ad.container != null)
            ad.container.setVisibility(View.GONE);
        ad.reportClosed();
    }

    @Override
    public final void onAdImpression(TPAdInfo adInfo) {
        SplashAd2 ad = owner;
        ad.removeLoadedAdId2();
        int id = TradPlusAdUtils.mapNetworkId(adInfo.adNetworkId);
        if (id > -1)
            ad.reportProgress(id);
        else
            ad.reportRewarded();
        if (id == 4)
            ad.reportShow(TradPlusAdUtils.buildAdValue(adInfo, 5, ad.price));
    }

    @Override
    public final void onAdLoadFailed(TPAdError error) {
        SplashAd2 ad = owner;
        ad.removeLoadedAdId2();
        if (error != null)
            ad.reportFailed(-1001, error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public final void onAdLoaded(TPAdInfo adInfo, TPBaseAd ad) {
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
    public final void onAdShowFailed(TPAdInfo adInfo, TPAdError error) {
        SplashAd2 ad = owner;
        ad.removeLoadedAdId2();
        ad.reportEvent(-4002, error.getErrorCode(), error.getErrorMsg());
    }
}
