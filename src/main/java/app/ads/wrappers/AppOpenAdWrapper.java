/*
 * Wrapper for the app-open format: createAd builds ActualAdAppOpen, and showAppOpen prepares the
 * ad for display, then either posts the platform show call to the main thread or reports why it
 * cannot show. Every show attempt is marked as showed, starts the show timeout and is reported as
 * a show request before any check, whether or not display then succeeds.
 */
package app.ads.wrappers;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import ads.config.OptAdManager;

import ads2.AdEventReporter;

import ad.listener.AdLoadListener;

import async.main.MainPoster;


import java.util.UUID;

/**
 * App-open format. Builds ActualAdAppOpen with 5 and routes its callbacks through
 * AdEventForwarder.
 */
public final class AppOpenAdWrapper extends AdWrapper {

    /**
     * Hands this wrapper to AdEventForwarder so the ad's callbacks reach this wrapper's listener
     * and ecpm.
     */
    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        return new ActualAdAppOpen(
                5,
                adInfo.getPlatformId(),
                adInfo.getAdId(),
                new AdEventForwarder(this)
        );
    }

    /**
     * Returns ad as soon as the show is posted, before showAd runs, so a non-null result does not
     * prove display; a failure after posting arrives through onShowFailed. Returns null in every
     * other case.
     */
    public final IRenderView showAppOpen(Activity activity, String positionId, OptAdSceneType scene, OptAdShowListener adShowListener) {


        ActualAdAppOpen ad = (ActualAdAppOpen) this.ad;
        ad.setPositionId(positionId);
        ad.adSceneType = scene;
        ad.optAdInfo.setShowed(true);
        // Started before the checks, so the timeout is already running even when the show fails at
        // once.
        ad.startShowTimeout();
        AdEventReporter.reportShowRequest(ad.adInfo, ad.positionId, ad.extraData);


        // Set before the checks, so it is already in place for each onShowFailed call below.
        ad.showListener = adShowListener;

        if (OptAdManager.isPlatformInitialized(ad.platformId)) {
            if (ad.isLoadSuccess() && !ad.isExpired()) {
                // appOpenAd is read inside the runnable when it runs on the main thread, not when
                // it is posted.
                MainPoster.getInstance().post(() -> {
                    // shows the app-open ad, reporting a show error on failure
                    if (ad.appOpenAd == null || !ad.appOpenAd.showAd(activity)) {
                        // IS_NULL when appOpenAd is missing, CALL_SHOW_ERROR when showAd returned
                        // false.
                        OptAdErrorEnum error = ad.appOpenAd == null ? OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL : OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR;
                        ad.onShowFailed(error.getCode(), 0, error.getMsg());
                    }
                });
                return ad;
            }
        }

        // Repeats the checks only to pick one error: not initialized is reported before not
        // loaded, and not loaded before expired.
        if (!OptAdManager.isPlatformInitialized(ad.platformId)) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT.getCode(), 0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT.getMsg());
        } else if (!ad.isLoadSuccess()) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD.getCode(),
                    0, OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD.getMsg());
        } else if (ad.isExpired()) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED.getCode(), 0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED.getMsg());
        }
        return null;
    }

    public AppOpenAdWrapper(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        super(timeoutMs, placementId, unitId, adInfo, uuid, listener);
    }
}
