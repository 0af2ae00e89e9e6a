/*
 * Supplies AdWrapper with its ad object: createAd builds an ActualAdVideo from the ad info's
 * platform id and ad id with a forwarder bound to this wrapper, and the constructor hands every
 * argument to AdWrapper unchanged.
 */
package app.ads.wrappers;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdVideo;

import java.util.UUID;

import ad.listener.AdLoadListener;

/**
 * Inline video format: wraps an ActualAdVideo whose callbacks go through AdEventForwarder.
 */
public final class AdInstance extends AdWrapper {

    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        return new ActualAdVideo(10, adInfo.getPlatformId(), adInfo.getAdId(), new AdEventForwarder(this));
    }

    public AdInstance(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        super(timeoutMs, placementId, unitId, adInfo, uuid, listener);
    }
}
