/*
 * Wrapper that chooses the concrete ad class from adInfo's ad type when the base constructor calls
 * createAd, so one wrapper class serves both native and banner placements.
 */
package app.ads.wrappers;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;



import ad.listener.AdLoadListener;

import java.util.UUID;

/**
 * Typed as ActualAd because ad may hold either subclass; check its runtime type before casting it
 * to ActualAdNative or ActualAdBanner.
 */
public final class NativeOrBannerAdWrapper extends AdWrapper<ActualAd> {

    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        // Ad type 3 gets a native ad, any other type a banner
        if (adInfo.getAdType() == 3) {
            return new ActualAdNative(adInfo.getPlatformId(),
                    adInfo.getAdId(),
                    new AdEventForwarder(this));
        }
        // The banner size is read only on this branch; for example, ad type 1 builds a banner
        // sized by adInfo.getBannerSize().
        return new ActualAdBanner(
                adInfo.getPlatformId(),
                adInfo.getAdId(),
                adInfo.getBannerSize(),
                new AdEventForwarder(this));
    }

    public NativeOrBannerAdWrapper(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        super(timeoutMs, placementId, unitId, adInfo, uuid, listener);
    }
}
