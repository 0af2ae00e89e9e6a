/*
 * Wrapper for the native format that supplies only createAd; construction, initPlatform, getEcpm
 * and error routing are inherited from AdWrapper. ActualAdNative gets no format code, unlike the
 * full-screen wrappers.
 */
package app.ads.wrappers;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;



import ad.listener.AdLoadListener;

import java.util.UUID;

/**
 * Native format. Wraps ActualAdNative with callbacks through AdEventForwarder and adds no
 * show method.
 */
public final class NativeAdWrapper extends AdWrapper {
    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        // Hands this wrapper to AdEventForwarder so native callbacks reach its listener.
        return new ActualAdNative(adInfo.getPlatformId(), adInfo.getAdId(), new AdEventForwarder(this));
    }

    public NativeAdWrapper(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        super(timeoutMs, placementId, unitId, adInfo, uuid, listener);
    }
}
