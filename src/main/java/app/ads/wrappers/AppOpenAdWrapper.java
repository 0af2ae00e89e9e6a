package app.ads.wrappers;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import ads.config.PlatformInitRegistry;

import ads2.AdEventReporter;

import ad.listener.AdLoadListener;

import app.ads.TaskRunner;
import app.concurrent.MainThreadExecutor;
import app.integration.CallbackDispatcher;

import java.util.UUID;

/**
 * App-open format. Builds ActualAdAppOpen with 5 and routes its callbacks through
 * CallbackDispatcher with 4.
 */
public final class AppOpenAdWrapper extends AdWrapper {

    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        return new ActualAdAppOpen(
                5,
                adInfo.getPlatformId(),
                adInfo.getAdId(),
                new CallbackDispatcher(this, 4)
        );
    }

    /**
     * Shows only when the platform is initialized, f() is true and e() is false. The show is
     * posted to the main thread and ad is returned.
     */
    public final IRenderView showAppOpen(Activity activity, String positionId, OptAdSceneType scene, OptAdShowListener adShowListener) {


        ActualAdAppOpen ad = (ActualAdAppOpen) this.ad;
        app.viewability.A(positionId);
        ad.f = scene;
        ad.v.setShowed(true);
        ad.y();
        AdEventReporter.reportShowRequest(ad.u, ad.e, ad.w);


        ad.b = adShowListener;

        if (PlatformInitRegistry.getInstance().isPlatformInitialized(ad.i)) {
            if (ad.f() && !ad.e()) {
                // ad is returned as soon as the task is posted, so a failure inside that task does
                // not change the return value.
                MainThreadExecutor.getInstance().post(new TaskRunner(19, ad, activity));
                return ad;
            }
        }

        // Otherwise exactly one error is reported, checked in order: not initialized, then not
        // loaded (f false), then expired (e true). null is returned.
        if (!PlatformInitRegistry.getInstance().isPlatformInitialized(ad.i)) {
            ad.x(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT.getCode(), 0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT.getMsg());
        } else if (!ad.f()) {
            ad.x(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD.getCode(),
                    0, OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD.getMsg());
        } else if (ad.e()) {
            ad.x(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED.getCode(), 0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED.getMsg());
        }
        return null;
    }

    public AppOpenAdWrapper(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        super(timeoutMs, placementId, unitId, adInfo, uuid, listener);
    }
}
