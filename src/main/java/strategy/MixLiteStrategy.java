package strategy;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.cache.AdCache;
import ads.loader2.WaterfallLoader;
import ads.loader2.PlacementAdController;
import app.ads.wrappers.AdWrapper;

/**
 * Mix-lite loader of one placement for the formats without a loader of their own, chosen by variant
 * (StrategyVariant).
 */
public final class MixLiteStrategy extends WaterfallLoader implements PlacementAdController {
    public final int variant;

    public MixLiteStrategy(String placementId, int variant) {
        super(placementId);
        this.variant = variant;
        // The base constructor registered this loader's platform checker (reload after a show) before
        // variant was set, so in variant 0's cache: it moves to this variant's cache.
        getAdStore().platformCheckers.put(placementId, StrategyVariant.cache(0).platformCheckers.remove(placementId));
    }

    @Override
    public final void loadAd(boolean autoRefresh, OptAdLoadListener listener) {
        this.ready = autoRefresh;
        this.loadListener = listener;
        start(false);
    }

    @Override
    public final OptAdLoadListener getAdListener() {
        return loadListener;
    }

    @Override
    public final int getStatus() {
        return STRATEGY_MODE;
    }

    @Override
    public final boolean isLoadComplete() {
        return completed.get();
    }

    @Override
    public final AdWrapper createRequest(Context context, String placementKey, String placementId, OptAdInfoInner adInfo) {
        return StrategyVariant.createAd(variant, placementKey, placementId, adInfo, requestId);
    }

    @Override
    public final AdCache getAdStore() {
        return StrategyVariant.cache(variant);
    }

    @Override
    public final void stopAutoLoad() {
        ready = false;
        stop();
    }
}
