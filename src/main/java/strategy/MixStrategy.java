package strategy;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.cache.AdCache;
import ads.loader2.BaseAdLoader;
import ads.loader2.PlacementAdController;
import app.ads.wrappers.AdWrapper;

/**
 * Mix loader of one placement for the formats without a loader of their own, chosen by variant
 * (StrategyVariant).
 */
public final class MixStrategy extends BaseAdLoader implements PlacementAdController {
    public final int variant;

    public MixStrategy(String placementId, int variant) {
        super(placementId);
        this.variant = variant;
        // The base constructor registered this loader's platform checker (reload after a show) before
        // variant was set, so in variant 0's cache: it moves to this variant's cache.
        getCache().platformCheckers.put(placement, StrategyVariant.cache(0).platformCheckers.remove(placement));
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
        return MODE_MIX;
    }

    @Override
    public final boolean isLoadComplete() {
        return finished.get();
    }

    @Override
    public final AdWrapper createAd(Context context, String placementKey, String placementId, OptAdInfoInner adInfo) {
        return StrategyVariant.createAd(variant, placementKey, placementId, adInfo, requestId);
    }

    @Override
    public final AdCache getCache() {
        return StrategyVariant.cache(variant);
    }

    @Override
    public final void stopAutoLoad() {
        autoRefresh = false;
        stop();
    }
}
