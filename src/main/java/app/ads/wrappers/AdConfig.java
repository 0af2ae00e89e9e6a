/*
 * Rewarded-interstitial wrapper on top of AdWrapper: createAd builds the SDK ad object that
 * AdWrapper keeps in its ad field, and show casts that field back and drives it. show first fills
 * in the ad's position, scene, shown flag and show timeout and reports the show request. It then
 * walks a fixed chain of checks, so at most one failure is reported through onShowFailed;
 * otherwise the adapter's showAd runs.
 */
package app.ads.wrappers;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import java.util.UUID;

import ad.listener.AdLoadListener;
import ads.config.OptAdManager;
import ads2.AdEventReporter;

/**
 * Rewarded interstitial format: wraps an ActualAdRewardedInterstitial whose callbacks go through
 * AdEventForwarder.
 */
public final class AdConfig extends AdWrapper {

    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        // The new ad's callbacks are routed to a forwarder bound to this wrapper, and the cast in
        // show relies on this method building an ActualAdRewardedInterstitial.
        return new ActualAdRewardedInterstitial(6, adInfo.getPlatformId(), adInfo.getAdId(), new AdEventForwarder(this));
    }

    /**
     * Shows through the adapter's showAd(activity), as RewardedAdWrapper.showRewarded does; a
     * failed check or show reports one error.
     */
    public final void show(Activity activity, String positionId, OptAdSceneType scene, OptAdShowListener showListener) {
        ActualAdRewardedInterstitial ad = (ActualAdRewardedInterstitial) this.ad;
        ad.setPositionId(positionId);
        ad.adSceneType = scene;
        ad.optAdInfo.setShowed(true);
        ad.startShowTimeout();
        AdEventReporter.reportShowRequest(ad.adInfo, ad.positionId, ad.extraData);
        // Set before any onShowFailed call below, so the listener is already in place whichever
        // branch runs.
        ad.showListener = showListener;
        // Everything above runs before any check, so even a show that fails here has its shown
        // flag set, its timeout started and its request reported.
        if (OptAdManager.isPlatformInitialized(ad.platformId) && ad.isLoadSuccess() && !ad.isExpired()) {
            if (ad.rewardedInterstitialAd == null) {
                ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0,
                        OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
            } else if (!ad.rewardedInterstitialAd.showAd(activity)) {
                ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0,
                        OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
            }
        } else if (!OptAdManager.isPlatformInitialized(ad.platformId)) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT.getCode(), 0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT.getMsg());
        } else if (!ad.isLoadSuccess()) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD.getCode(), 0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD.getMsg());
        } else if (ad.isExpired()) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED.getCode(), 0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED.getMsg());
        }
    }

    public AdConfig(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        super(timeoutMs, placementId, unitId, adInfo, uuid, listener);
    }
}
