/*
 * Wrapper for the rewarded format. showRewarded marks the ad as showed, starts the show timeout
 * and reports the show request before any check, then calls rewardedAd.showAd directly on the
 * caller's thread. Every failed attempt ends with exactly one onShowFailed and a null result.
 */
package app.ads.wrappers;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewarded;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import ads.config.OptAdManager;

import ads2.AdEventReporter;

import ad.listener.AdLoadListener;



import java.util.UUID;

/**
 * Rewarded format. Builds ActualAdRewarded with 4 and routes callbacks through AdEventForwarder.
 */
public final class RewardedAdWrapper extends AdWrapper {

    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        // Passes this wrapper to AdEventForwarder so reward and revenue callbacks reach this
        // wrapper.
        return new ActualAdRewarded(
                4,
                adInfo.getPlatformId(),
                adInfo.getAdId(),
                new AdEventForwarder(this)
        );
    }

    /**
     * Shows synchronously through rewardedAd.showAd(activity) and returns ad only when that call returns true;
     * otherwise it returns null after reporting one error.
     */
    public final IRenderView showRewarded(Activity activity, String positionId, OptAdSceneType scene,
                                               OptAdShowListener optAdShowListener) {
        ActualAdRewarded ad = (ActualAdRewarded) this.ad;
        ad.setPositionId(positionId);
        ad.adSceneType = scene;
        ad.optAdInfo.setShowed(true);
        // Runs before the checks, so the timeout is armed even when the show is refused at once.
        ad.startShowTimeout();
        AdEventReporter.reportShowRequest(ad.adInfo, ad.positionId, ad.extraData);

        // Assigned before any onShowFailed call below, so it is already set when the failure is
        // reported.
        ad.showListener = optAdShowListener;

        // Every condition must hold to try the show; otherwise the else-if chain reports the first
        // that failed, checking init, then load, then expiry.
        if (OptAdManager.isPlatformInitialized(ad.platformId) && ad.isLoadSuccess() && !ad.isExpired()) {


            boolean isAdShown = false;
            // When rewardedAd is null, showAd is not called and isAdShown stays false.
            if (ad.rewardedAd != null) {
                isAdShown = ad.rewardedAd.showAd(activity);
            }

            if (isAdShown) {
                return ad;
            } else {
                // A failed show is split by cause: missing rewardedAd gives IS_NULL, and a call that
                // returned false gives CALL_SHOW_ERROR.
                if (ad.rewardedAd == null) {
                    ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0,
                            OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
                } else {
                    ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0,
                            OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
                }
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
        // Returned after each reported failure, so a null result always comes with one
        // onShowFailed call.
        return null;
    }

    public RewardedAdWrapper(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        super(timeoutMs, placementId, unitId, adInfo, uuid, listener);
    }
}
