package strategy;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.cache.AdCache;
import ads.loader2.AdLoader2;
import ads.loader2.PlacementAdController;
import app.ads.wrappers.AdConfig;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.AppOpenAdWrapper;
import app.ads.wrappers.BannerAdWrapper;
import app.ads.wrappers.InterstitialAdWrapper;

/**
 * Waterfall loader of one placement for the formats without a loader of their own, chosen by variant:
 * 0 banner, 1 rewarded interstitial, 2 interstitial, 3 app open. Only the wrapper made for an
 * instance and the cache it goes to depend on the variant.
 */
public final class WaterfallStrategy extends AdLoader2 implements PlacementAdController {
    public final int variant;

    public WaterfallStrategy(String placementId, int variant) {
        super(placementId);
        this.variant = variant;
    }

    @Override
    public final void loadAd(boolean autoRefresh, OptAdLoadListener listener) {
        this.autoRefresh = autoRefresh;
        this.listener = listener;
        start(false);
    }

    @Override
    public final OptAdLoadListener getAdListener() {
        return listener;
    }

    @Override
    public final int getStatus() {
        return WATERFALL_MODE;
    }

    @Override
    public final boolean isLoadComplete() {
        return loadFinished.get();
    }

    @Override
    public final AdWrapper createInstance(Context context, String placementKey, String placementId, OptAdInfoInner adInfo) {
        switch (variant) {
            case 0:
                return new BannerAdWrapper(placementKey, placementId, adInfo, requestId);
            case 1:
                return new AdConfig(0L, placementKey, placementId, adInfo, requestId, null);
            case 2:
                return new InterstitialAdWrapper(0L, placementKey, placementId, adInfo, requestId, null);
            default:
                return new AppOpenAdWrapper(0L, placementKey, placementId, adInfo, requestId, null);
        }
    }

    @Override
    public final AdCache getAdCache() {
        switch (variant) {
            case 0:
                return ads.loader.AdManager.getInstance();
            case 1:
                return ads.load2.AdLoaderManager.getInstance();
            case 2:
                return interstitial.InterstitialAdCache.getInstance();
            default:
                return appopen.AppOpenAdCache.getInstance();
        }
    }

    @Override
    public final void stopAutoLoad() {
        autoRefresh = false;
        stop();
    }
}
