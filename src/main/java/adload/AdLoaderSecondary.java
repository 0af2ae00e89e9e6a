/*
 * Connects one placement to the WaterfallLoader base. loadAd stores its flag and listener, then
 * starts a load. createRequest wraps each network result in a NativeOrBannerAdWrapper tagged with
 * the current requestId. Results are stored in the shared AdShowManager cache. stopAutoLoad clears
 * the flag and then stops loading.
 */
package adload;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.cache.AdCache;
import ads.load.AdShowManager;
import ads.loader2.PlacementAdController;
import ads.loader2.WaterfallLoader;

import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.NativeOrBannerAdWrapper;

public final class AdLoaderSecondary extends WaterfallLoader implements PlacementAdController {
    @Override
    public final void loadAd(boolean isPrint, OptAdLoadListener listener) {
        // The isPrint argument is stored in ready, which is the same flag that stopAutoLoad
        // clears.
        this.ready = isPrint;
        this.loadListener = listener;
        start(false);
    }

    @Override
    public final OptAdLoadListener getAdListener() {
        return this.loadListener;
    }

    @Override
    public final int getStatus() {
        // Always returns the strategy mode constant, whatever the loader's state.
        return WaterfallLoader.STRATEGY_MODE;
    }

    @Override
    public final boolean isLoadComplete() {
        return this.completed.get();
    }

    @Override
    public final AdWrapper createRequest(Context context, String typeDesc, String id, OptAdInfoInner adInfo) {
        return new NativeOrBannerAdWrapper(0L, typeDesc, id, adInfo, this.requestId, null);
    }

    @Override
    public final AdCache getAdStore() {
        return AdShowManager.getInstance();
    }

    @Override
    public final void stopAutoLoad() {
        // Clearing ready before stop() means the flag is already off while stopping.
        this.ready = false;
        stop();
    }

    public AdLoaderSecondary(String placementId) {
        super(placementId);
    }
}
