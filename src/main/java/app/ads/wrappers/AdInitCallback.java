package app.ads.wrappers;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import ad.control.AdEventTracker;
import ad.control.AdRuleHelper;

import ad.relay.ActionRunnable;
import ad.relay.LoadState;

import adcallback.InitCallback;
import adcallback.InitError;

import ads2.AdEventReporter;

import app.concurrent.BackgroundExecutor;
import app.view.ViewBindings;

import java.util.HashMap;

/**
 * Receives the platform init result for one AdWrapper and, on success, starts loading owner.ad.
 */
public final class AdInitCallback implements InitCallback {
    public final AdWrapper owner;
    public final AdPlatform platform;
    public final HashMap extras;

    public AdInitCallback(AdWrapper owner, AdPlatform platform, HashMap extras) {
        this.owner = owner;
        this.platform = platform;
        this.extras = extras;
    }

    /**
     * A failure is sent as code -2007, carrying the platform's own code and message as sub-code
     * and text.
     */
    @Override
    public final void onInitFailure(int source, @NonNull InitError error) {
        // Notify the owner's error listener with failure details
        owner.notifyError(
                owner.adInfo.getAdType(),
                -2007,
                error.errorCode,
                error.errorMessage
        );

        // Report instance request failure state
        AdEventReporter.reportInstanceRequestStatus(owner.adInfo, 0L, null, false);
    }

    /**
     * platform is non-null only when the ad's platform was initialized through another one; see
     * AdWrapper.initPlatform.
     */
    @Override
    public final void onInitSuccess(int source) {
        // Mark initialization as successful on the platform
        if (platform != null) {
            platform.setInitSucceed();
        }

        ActualAd ad = owner.ad;
        ad.h = 0L;
        ad.k = System.nanoTime();

        System.nanoTime();
        System.nanoTime();

        double realEcpm = ad.u.getRealEcpm();
        ad.v.setEcpm(realEcpm);

        // Update state to load pending
        LoadState loadState = ad.c = LoadState.LOAD_PENDING;

        boolean networkAvailable = ViewBindings.isNetworkAvailable();
        // Without network the load fails at once through g with ERROR_NO_NETWORK, and nothing is
        // scheduled.
        if (!networkAvailable) {
            ad.g(
                    OptAdErrorEnum.ERROR_NO_NETWORK.getCode(),
                    0,
                    OptAdErrorEnum.ERROR_NO_NETWORK.getMsg()
            );
        } else {
            ad.h(extras);

            // Continues only if h(extras) left c at the LOAD_PENDING value kept above; any other
            // state skips the report and the scheduled runnable.
            if (ad.c == loadState) {
                // compareAndSet limits the strategy report to one per ad, and i equal to 22 skips
                // it entirely.
                if (ad.i != 22 &&
                        ad.y.compareAndSet(false, true)
                ) {
                    OptAdInfoInner optAdInfoInner = ad.u;
                    if (optAdInfoInner != null) {
                        int mode = optAdInfoInner.getPlacementStrategyMode();
                        if (mode == ControllerData.STRATEGY_MODE_MIX) {
                            AdRuleHelper.reportAd(ad.u);
                        } else if (mode == ControllerData.STRATEGY_MODE_MIX_LITE) {
                            AdEventTracker.reportAd(ad.u);
                        }
                    }
                }

                ad.q = BackgroundExecutor.schedule(
                        new ActionRunnable(ad, 0),
                        20L,
                        ad.t
                );
            }
        }
    }
}
