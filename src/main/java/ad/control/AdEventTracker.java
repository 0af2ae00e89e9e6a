/*
 * Static hooks that pass lifecycle events for one OptAdInfoInner to the waterfall, show-rate,
 * retry and frequency helpers, using the application context from SdkCore. Each method wraps its
 * work in a try block, so any Throwable, including one from a null ad, is swallowed and never
 * reaches the caller. The class holds no state, so the methods can be called in any order.
 */
package ad.control;

import android.content.Context;

import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import sdk.core.SdkCore;

public final class AdEventTracker {
    public static final int NONE = 0;

    /**
     * Acts only once OptAdSdk reports it is initialized. It then reports a false outcome to
     * AdWaterfall and passes 1 to RequestRetryLimiter.recordLoadFail for the ad's instance id.
     */
    public static void recordShow(OptAdInfoInner optAdInfoInner) {
        try {
            long instanceId = optAdInfoInner.getInstanceId();
            boolean enabled = OptAdSdk.isInitialize();
            if (enabled) {
                Context appContext = SdkCore.getInstance().getAppContext();
                AdWaterfall.reportAdOutcome(optAdInfoInner, false);
                RequestRetryLimiter.recordLoadFail(appContext, instanceId, 1);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void reportAd(OptAdInfoInner optAdInfoInner) {
        if (optAdInfoInner == null) {
            return;
        }
        try {
            RequestFrequencyLimiter.recordLoad(SdkCore.getInstance().getAppContext(), optAdInfoInner);
        } catch (Throwable e) {
            try {
                optAdInfoInner.getAdType();
                optAdInfoInner.getInstanceId();
                optAdInfoInner.getPlatformId();
            } catch (Throwable logError) {
                logError.printStackTrace();
            }
        }
    }

    /**
     * Unlike recordShow, this runs without an initialization check. It first records a load
     * success with AdShowRateHelper, then passes true to AdWaterfall and 0 to
     * RequestRetryLimiter.recordLoadFail.
     */
    public static void recordLoad(OptAdInfoInner optAdInfoInner) {
        try {
            long instanceId = optAdInfoInner.getInstanceId();
            int platformId = optAdInfoInner.getPlatformId();
            int adType = optAdInfoInner.getAdType();
            Context appContext = SdkCore.getInstance().getAppContext();
            AdWaterfall.reportAdOutcome(optAdInfoInner, true);
            AdShowRateHelper.recordLoadSuccess(appContext, platformId, adType, instanceId);
            RequestRetryLimiter.recordLoadFail(appContext, instanceId, 0);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Records the event with both AdShowRateHelper.recordShow and the shared ShowFrequencyLimiter
     * instance, in that order.
     */
    public static void recordClick(OptAdInfoInner optAdInfoInner) {
        try {
            int adType = optAdInfoInner.getAdType();
            int platformId = optAdInfoInner.getPlatformId();
            AdShowRateHelper.recordShow(SdkCore.getInstance().getAppContext(), platformId, adType, optAdInfoInner.getInstanceId());
            ShowFrequencyLimiter.getInstance().recordShow(optAdInfoInner);
        } catch (Throwable ignored) {
        }
    }
}
