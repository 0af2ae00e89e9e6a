/*
 * Applies the same variant-driven choice of ad wrapper and cache as the other loader3 classes,
 * this time through BaseAdLoader. Variant 0 maps to NativeAdWrapper and NativeCacheManager, 1 to
 * RewardedAdWrapper and RewardCacheManager, and any other value to AdInstance and AdLoaderManager.
 * loadAd saves the auto-refresh flag and listener into inherited fields and calls start(false).
 * stopAutoLoad clears the flag before calling stop(). getStatus returns MODE_MIX in every branch,
 * and isLoadComplete reads the inherited finished flag.
 */
package ads.loader3;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import nativead.NativeCacheManager;
import ads.cache.AdCache;
import ads.loader2.BaseAdLoader;
import ads.loader2.PlacementAdController;
import app.ads.loader.AdLoaderManager;
import rewardad.RewardCacheManager;
import app.ads.wrappers.AdInstance;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.NativeAdWrapper;
import app.ads.wrappers.RewardedAdWrapper;

public final class MultiTypeAdLoaderC extends BaseAdLoader implements PlacementAdController {
    /**
     * Immutable after construction; createAd and getCache both switch on it, so variant 2 or any
     * unlisted value gets AdInstance with AdLoaderManager.
     */
    public final int variant;

    public MultiTypeAdLoaderC(String placementId, int variant) {
        super(placementId);
        this.variant = variant;
    }

    @Override
    public final void loadAd(boolean autoRefresh, OptAdLoadListener listener) {
        // All branches are identical: state is stored first, then start(false) begins loading, and
        // getAdListener returns the stored listener.
        switch (variant) {
            case 0:
                this.autoRefresh = autoRefresh;
                this.listener = listener;
                start(false);
                break;
            case 1:
                this.autoRefresh = autoRefresh;
                this.listener = listener;
                start(false);
                break;
            default:
                this.autoRefresh = autoRefresh;
                this.listener = listener;
                start(false);
                break;
        }
    }

    @Override
    public final OptAdLoadListener getAdListener() {
        switch (variant) {
            case 0:
                return listener;
            case 1:
                return listener;
            default:
                return listener;
        }
    }

    @Override
    public final int getStatus() {
        switch (variant) {
            case 0:
                return MODE_MIX;
            case 1:
                return MODE_MIX;
            default:
                return MODE_MIX;
        }
    }

    @Override
    public final boolean isLoadComplete() {
        switch (variant) {
            case 0:
                return finished.get();
            case 1:
                return finished.get();
            default:
                return finished.get();
        }
    }

    @Override
    public final AdWrapper createAd(Context context, String placementId, String adType, OptAdInfoInner adInfo) {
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
    public final AdCache getCache() {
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
                autoRefresh = false;
                stop();
                break;
            case 1:
                autoRefresh = false;
                stop();
                break;
            default:
                autoRefresh = false;
                stop();
                break;
        }
    }
}
