/*
 * Connects one placement to the AdLoader2 loading base. loadAd stores the auto-refresh flag and
 * the listener, then starts a load. createInstance wraps each network result in a
 * NativeOrBannerAdWrapper tagged with the loader's current requestId. Loaded ads are kept in the
 * shared AdShowManager cache. stopAutoLoad turns auto-refresh off before stopping.
 */
package adload;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.cache.AdCache;
import ads.load.AdShowManager;
import ads.loader2.AdLoader2;
import ads.loader2.PlacementAdController;

import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.NativeOrBannerAdWrapper;

public final class AdLoaderPrimary extends AdLoader2 implements PlacementAdController {
    @Override
    public final void loadAd(boolean autoRefresh, OptAdLoadListener listener) {
        this.autoRefresh = autoRefresh;
        this.listener = listener;
        // Both fields are assigned before start(false) so they are in place when loading begins.
        start(false);
    }

    @Override
    public final OptAdLoadListener getAdListener() {
        return this.listener;
    }

    @Override
    public final int getStatus() {
        // Returns the fixed waterfall mode, not a runtime status.
        return WATERFALL_MODE;
    }

    @Override
    public final boolean isLoadComplete() {
        return this.loadFinished.get();
    }

    @Override
    public final AdWrapper createInstance(Context context, String adType, String unitId, OptAdInfoInner adInfo) {
        return new NativeOrBannerAdWrapper(0L, adType, unitId, adInfo, this.requestId, null);
    }

    @Override
    public final AdCache getAdCache() {
        return AdShowManager.getInstance();
    }

    @Override
    public final void stopAutoLoad() {
        // The flag is cleared first, so it is already off when stop() runs.
        this.autoRefresh = false;
        stop();
    }

    public AdLoaderPrimary(String placementId) {
        super(placementId);
    }
}
