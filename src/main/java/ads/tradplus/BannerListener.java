package ads.tradplus;

import ads.config.PlatformConfigHolder;

import app.tasks.IndexedRunnable;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

import app.mainthread.MainThreadExecutor;

/**
 * Routes banner SDK callbacks to the owning BannerAd2 and keeps platform 22's loaded-id set
 * current.
 */
public final class BannerListener extends BannerAdListener {

    public final BannerAd2 owner;
    public final String adId;

    public BannerListener(BannerAd2 ad, String adId) {
        super();
        this.owner = ad;
        this.adId = adId;
    }

    @Override
    public final void onAdClicked(TPAdInfo adInfo) {
        owner.d();
    }

    @Override
    public final void onAdClosed(TPAdInfo adInfo) {
        owner.f();
    }

    @Override
    public final void onAdImpression(TPAdInfo adInfo) {
        BannerAd2 ad = owner;
        // Clearing the id after an impression lets the same id load again without tripping the
        // duplicate check.
        ad.removeLoadedAdId3();
        int id = TradPlusAdUtils.mapNetworkId(adInfo.adNetworkId);
        if (id > -1)
            ad.m(id);
        else
            ad.l();
        // Only network 4 also gets a value report, built with kind 1 and the stored price.
        if (id == 4)
            ad.j(TradPlusAdUtils.buildAdValue(adInfo, 1, ad.price));
    }

    @Override
    public final void onAdLoadFailed(TPAdError error) {
        BannerAd2 ad = owner;
        ad.removeLoadedAdId3();
        if (error != null)
            ad.g(-1001, error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public final void onAdLoaded(TPAdInfo adInfo) {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        // An id already held by platform 22 is reported as -2009 and not recorded again.
        if ((platform instanceof TradplusPlatform) && ((TradplusPlatform) platform).hasLoadedAdId(adId)) {
            owner.g(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adId);
        } else {
            AdPlatform loadedPlatform = PlatformConfigHolder.getInstance().getAdPlatform(22);
            if (loadedPlatform instanceof TradplusPlatform)
                ((TradplusPlatform) loadedPlatform).addLoadedAdId(owner.adId);
            if (adInfo != null)
                try {
                    // The price is stored before a() runs. A failure here is only printed, and the
                    // post still happens.
                    owner.a(owner.price = TradPlusAdUtils.getAdPrice(adInfo));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            MainThreadExecutor.getInstance().post(new IndexedRunnable(8, this, adInfo));
        }
    }

    @Override
    public final void onAdShowFailed(TPAdError error, TPAdInfo adInfo) {
        BannerAd2 ad = owner;
        ad.removeLoadedAdId3();
        if (error != null)
            ad.k(-4001, error.getErrorCode(), error.getErrorMsg());
    }
}
