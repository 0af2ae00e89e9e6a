package app.ads.wrappers;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;

import java.util.UUID;

import ad.listener.AdLoadListener;

/**
 * Rewarded interstitial format: wraps an ActualAdRewardedInterstitial whose callbacks go through
 * AdEventForwarder.
 */
public final class AdConfig extends AdWrapper {

    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        return new ActualAdRewardedInterstitial(6, adInfo.getPlatformId(), adInfo.getAdId(), new AdEventForwarder(this));
    }

    public AdConfig(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        super(timeoutMs, placementId, unitId, adInfo, uuid, listener);
    }
}
