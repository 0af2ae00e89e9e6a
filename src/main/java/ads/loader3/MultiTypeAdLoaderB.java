/*
 * Runs the same three-way ad-kind selection as the other loader3 classes, but on top of
 * WaterfallLoader and its field and method names. The variant picks the wrapper and store: 0 uses
 * NativeAdWrapper with NativeCacheManager, 1 uses RewardedAdWrapper with RewardCacheManager, and
 * anything else uses AdInstance with AdLoaderManager. loadAd puts the auto-refresh flag into ready
 * and the listener into loadListener, then calls start(false). stopAutoLoad resets ready and calls
 * stop(), and getStatus reports STRATEGY_MODE for every variant.
 */
package ads.loader3;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import nativead.NativeCacheManager;
import ads.cache.AdCache;
import ads.loader2.PlacementAdController;
import ads.loader2.WaterfallLoader;
import app.ads.loader.AdLoaderManager;
import rewardad.RewardCacheManager;
import app.ads.wrappers.AdInstance;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.NativeAdWrapper;
import app.ads.wrappers.RewardedAdWrapper;

public final class MultiTypeAdLoaderB extends WaterfallLoader implements PlacementAdController {
    /**
     * Fixed at construction; createRequest and getAdStore switch on it and must agree, so variant
     * 0 pairs a NativeAdWrapper with NativeCacheManager.
     */
    public final int variant;

    public MultiTypeAdLoaderB(String placementId, int variant) {
        super(placementId);
        this.variant = variant;
    }

    @Override
    public final void loadAd(boolean autoRefresh, OptAdLoadListener listener) {
        // The inherited ready field carries the caller's auto-refresh flag, and all branches store
        // it and the listener before start(false) runs.
        switch (variant) {
            case 0:
                ready = autoRefresh;
                loadListener = listener;
                start(false);
                break;
            case 1:
                ready = autoRefresh;
                loadListener = listener;
                start(false);
                break;
            default:
                ready = autoRefresh;
                loadListener = listener;
                start(false);
                break;
        }
    }

    @Override
    public final OptAdLoadListener getAdListener() {
        switch (variant) {
            case 0:
                return loadListener;
            case 1:
                return loadListener;
            default:
                return loadListener;
        }
    }

    @Override
    public final int getStatus() {
        switch (variant) {
            case 0:
                return STRATEGY_MODE;
            case 1:
                return STRATEGY_MODE;
            default:
                return STRATEGY_MODE;
        }
    }

    @Override
    public final boolean isLoadComplete() {
        // Answers from the inherited completed flag for every variant.
        switch (variant) {
            case 0:
                return completed.get();
            case 1:
                return completed.get();
            default:
                return completed.get();
        }
    }

    @Override
    public final AdWrapper createRequest(Context context, String placementId, String adType, OptAdInfoInner adInfo) {
        switch (variant) {
            case 0:
                return new NativeAdWrapper(0L, placementId, adType, adInfo, requestId, null);
            case 1:
                return new RewardedAdWrapper(0L, placementId, adType, adInfo, requestId, null);
            default:
                return new AdInstance(0L, placementId, adType, adInfo, requestId, null);
        }
    }

    @Override
    public final AdCache getAdStore() {
        switch (variant) {
            case 0:
                return NativeCacheManager.getInstance();
            case 1:
                return RewardCacheManager.getInstance();
            default:
                return AdLoaderManager.getInstance();
        }
    }

    @Override
    public final void stopAutoLoad() {
        switch (variant) {
            case 0:
                ready = false;
                stop();
                break;
            case 1:
                ready = false;
                stop();
                break;
            default:
                ready = false;
                stop();
                break;
        }
    }
}
