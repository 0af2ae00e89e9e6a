/*
 * Receives TPNative callbacks for one TradplusNativeAd and turns them into the adapter's report
 * calls. Load failure, show failure and impression each remove the owner's ad id from the
 * platform's loaded set. A successful load adds it, unless the listener's own id is already there,
 * in which case the load is reported as failed instead.
 */
package ads.tradplus;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;

import ads.config.PlatformConfigHolder;
import async.main.MainPoster;

public final class TradplusNativeListener extends NativeAdListener {
    public final TradplusNativeAd owner;
    public final String adId;

    public TradplusNativeListener(TradplusNativeAd owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public final void onAdClicked(TPAdInfo info) {
        this.owner.reportClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo info) {
        TradplusNativeAd ad = this.owner;
        ad.reportClosed();
    }

    @Override
    public final void onAdImpression(TPAdInfo info) {
        TradplusNativeAd ad = this.owner;
        ad.releaseLoadedAdId();
        // A result of zero or more goes to reportProgress, a negative one to reportRewarded; only
        // 4 also calls reportShow, with a value built from info and the stored price.
        int netId = TradPlusAdUtils.mapNetworkId(info.adNetworkId);
        if (netId > -1) {
            ad.reportProgress(netId);
        } else {
            ad.reportRewarded();
        }

        if (netId == 4) {
            ad.reportShow(TradPlusAdUtils.buildAdValue(info, 3, ad.price));
        }

    }

    @Override
    public final void onAdLoadFailed(TPAdError error) {
        TradplusNativeAd ad = this.owner;
        ad.releaseLoadedAdId();
        // A null error still clears the loaded id but reports nothing.
        if (error != null) {
            ad.reportFailed(-1001, error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public final void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        TradplusNativeAd ad = this.owner;
        // An ad id already marked as loaded is reported as a load failure
        if (platform instanceof TradplusPlatform) {
            TradplusPlatform tradplusPlatform = (TradplusPlatform) platform;
            if (tradplusPlatform.hasLoadedAdId(this.adId)) {
                ad.reportFailed(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + this.adId);
                return;
            }
        }

        // The check above uses the id this listener was created with, while the add uses the
        // owner's current adId.
        AdPlatform current = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (current instanceof TradplusPlatform) {
            ((TradplusPlatform) current).addLoadedAdId(ad.adId);
        }
        if (info != null) {
            try {
                // The price is stored on the owner before it is reported, so a later impression
                // can pass it to buildAdValue; a failure here is printed and the load still goes
                // on.
                ad.reportPrice(ad.price = TradPlusAdUtils.getAdPrice(info));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // The loaded or displayed report runs later on the main thread, after the price report
        // above, and is skipped when info is null.
        MainPoster.getInstance().post(() -> {
                if (info == null) return;
                int id = TradPlusAdUtils.mapNetworkId(info.adNetworkId);
                if (id > -1)
                    owner.reportDisplayed(id);
                else
                    owner.reportLoaded();
            });

    }

    @Override
    public final void onAdShowFailed(TPAdError error, TPAdInfo info) {
        TradplusNativeAd ad = this.owner;
        ad.releaseLoadedAdId();
        if (error != null) {
            // A null error clears the loaded id but sends no event.
            ad.reportEvent(-4001, error.getErrorCode(), error.getErrorMsg());
        }
    }
}
