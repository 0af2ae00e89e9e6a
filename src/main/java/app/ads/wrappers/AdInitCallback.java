package app.ads.wrappers;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import ad.control.AdEventTracker;
import ad.control.AdRuleHelper;

import ad.relay.LoadState;

import adcallback.InitCallback;
import adcallback.InitError;

import ads2.AdEventReporter;

import executor.BackgroundExecutor;
import com.blankj.utilcode.util.NetworkUtils;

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
        ad.lastLoadTime = 0L;
        ad.loadStartNanos = System.nanoTime();

        System.nanoTime();
        System.nanoTime();

        double realEcpm = ad.adInfo.getRealEcpm();
        ad.optAdInfo.setEcpm(realEcpm);

        // Update state to load pending
        LoadState loadState = ad.loadState = LoadState.LOAD_PENDING;

        boolean networkAvailable = NetworkUtils.isConnected();
        // Without network the load fails at once through onLoadFailed with ERROR_NO_NETWORK, and nothing is
        // scheduled.
        if (!networkAvailable) {
            ad.onLoadFailed(
                    OptAdErrorEnum.ERROR_NO_NETWORK.getCode(),
                    0,
                    OptAdErrorEnum.ERROR_NO_NETWORK.getMsg()
            );
        } else {
            ad.fillExtraArgs(extras);

            // Continues only if fillExtraArgs(extras) left loadState at the LOAD_PENDING value kept above; any other
            // state skips the report and the scheduled runnable.
            if (ad.loadState == loadState) {
                // compareAndSet limits the strategy report to one per ad, and platform 22 skips
                // it entirely.
                if (ad.platformId != 22 &&
                        ad.isShowing.compareAndSet(false, true)
                ) {
                    OptAdInfoInner optAdInfoInner = ad.adInfo;
                    if (optAdInfoInner != null) {
                        int mode = optAdInfoInner.getPlacementStrategyMode();
                        if (mode == ControllerData.STRATEGY_MODE_MIX) {
                            AdRuleHelper.reportAd(ad.adInfo);
                        } else if (mode == ControllerData.STRATEGY_MODE_MIX_LITE) {
                            AdEventTracker.reportAd(ad.adInfo);
                        }
                    }
                }

                // load timeout: fail the ad if it is still waiting for a result
                ad.loadFuture = BackgroundExecutor.schedule(() -> {
                    if (ad.loadState == LoadState.LOAD_PENDING) {
                        OptAdErrorEnum err = OptAdErrorEnum.ERROR_LOAD_TIME_OUT;
                        ad.onLoadFailed(err.getCode(), 0, err.getMsg());
                    }
                }, 20L, ad.timeUnit);
            }
        }
    }
}
