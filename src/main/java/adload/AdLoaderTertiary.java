/*
 * Connects one placement to the BaseAdLoader base. loadAd stores the auto-refresh flag and the
 * listener, then starts a load. createAd wraps each network result in a NativeOrBannerAdWrapper
 * carrying the current requestId. Results go to the shared AdShowManager cache. stopAutoLoad
 * switches auto-refresh off before stopping.
 */
package adload;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.cache.AdCache;
import ads.load.AdShowManager;
import ads.loader2.BaseAdLoader;
import ads.loader2.PlacementAdController;

import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.NativeOrBannerAdWrapper;

public final class AdLoaderTertiary extends BaseAdLoader implements PlacementAdController {
    @Override
    public final void loadAd(boolean autoRefresh, OptAdLoadListener listener) {
        this.autoRefresh = autoRefresh;
        this.listener = listener;
        // The fields are set before start(false) so loading sees the new listener and flag.
        start(false);
    }

    @Override
    public final OptAdLoadListener getAdListener() {
        return this.listener;
    }

    @Override
    public final int getStatus() {
        // Reports the fixed mix mode, not a runtime state.
        return BaseAdLoader.MODE_MIX;
    }

    @Override
    public final boolean isLoadComplete() {
        return this.finished.get();
    }

    @Override
    public final AdWrapper createAd(Context context, String platform, String unitId, OptAdInfoInner adInfo) {
        return new NativeOrBannerAdWrapper(0L, platform, unitId, adInfo, requestId, null);
    }

    @Override
    public final AdCache getCache() {
        return AdShowManager.getInstance();
    }

    @Override
    public final void stopAutoLoad() {
        // Auto-refresh is turned off first, so it is already false when stop() runs.
        this.autoRefresh = false;
        stop();
    }

    public AdLoaderTertiary(String placementId) {
        super(placementId);
    }
}
