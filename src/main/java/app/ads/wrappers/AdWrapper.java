/*
 * Base for the per-format ad wrappers. Its constructor builds the format-specific ActualAd through
 * the subclass's createAd, copies the placement's OptAdInfoInner onto it and sets the ad's expiry.
 * initPlatform then picks which AdPlatform to initialize and passes an AdInitCallback carrying
 * this wrapper, so initialization results and load scheduling come back through it. Errors reach
 * the listener through notifyError, and ecpm starts at -1 until AdEventForwarder stores a price.
 */
package app.ads.wrappers;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import ads.config.PlatformConfigHolder;

import ads2.AdEventReporter;

import ad.listener.AdLoadListener;

import java.util.HashMap;
import java.util.UUID;

/**
 * T is the ActualAd subtype createAd returns; most subclasses here extend the raw type, so they
 * cast ad to their concrete class in their show methods.
 */
public abstract class AdWrapper<T extends ActualAd> {

    /**
     * May be null, as BannerAdWrapper passes null; each reader checks it before calling.
     */
    public AdLoadListener listener;
    public final T ad;
    public boolean loadRequested = false;
    public final String unitId;
    public final OptAdInfoInner adInfo;
    public double ecpm = -1.0;

    /**
     * createAd is called before any subclass constructor body runs; the overrides here only read
     * the adInfo argument and hand this to AdEventForwarder, which just stores it, so they work at
     * this point.
     */
    public AdWrapper(long timeoutMs, String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid, AdLoadListener listener) {
        this.unitId = unitId;
        this.adInfo = adInfo;
        this.listener = listener;

        // Create the actual ad instance
        ad = createAd(adInfo);

        // Attach the ad info to the ad object
        ad.adInfo = adInfo;
        // Copies the inner info's values into the ad's optAdInfo, which later steps such as
        // setEcpm and setShowed update.
        ad.optAdInfo.setValueFromInner(adInfo);

        // Use the configured expiry time when it is at least 59 seconds
        long expireTimeMs = adInfo.getAdExpiredTime() * 1000L;
        // adExpiredTime is in seconds: 120 gives 120000 ms and is applied, while 30 gives 30000
        // ms, below the 59000 ms floor, so the ad keeps its own default expireMillis.
        if (expireTimeMs >= 59 * 1000L) {
            ad.expireMillis = expireTimeMs;
        }

        // This fixed value replaces whatever the configured expiry set, even one that passed the
        // check above.
        if (ad.adFormat == 5 && ad.platformId == 4) {
            ad.expireMillis = 13800000L;
        }
    }

    /**
     * Abstract factory method to create the correct ActualAd instance based on format.
     */
    public abstract T createAd(OptAdInfoInner adInfo);

    /**
     * Values under 1e-10, such as the initial -1 or 0, count as unset and give adInfo's weighted
     * eCPM, or 0 when adInfo is null; a stored 2.5 is returned as is.
     */
    public double getEcpm() {
        if (ecpm < 1e-10) {
            if (adInfo == null) return 0;
            return adInfo.getWeightEcpm();
        }
        return ecpm;
    }

    /**
     * adInfo must be non-null, as it is dereferenced before any check; this method only starts
     * init, and the load timeout is scheduled later by AdInitCallback.onInitSuccess.
     */
    public final void initPlatform(@NonNull HashMap extraArgs) {
        OptAdInfoInner localAdInfo = adInfo;
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(localAdInfo.getPlatformId());
        if (platform != null) {
            AdPlatform mainInitPlatform = null;
            AdPlatform targetPlatform;
            // Platforms 29, 28 and 32 are initialized through the first available of 4, 29, 28 and 32
            if (platform.getAdPlatformId() == 29 ||
                    platform.getAdPlatformId() == 28 ||
                    platform.getAdPlatformId() == 32) {
                targetPlatform = PlatformConfigHolder.getInstance().getAdPlatform(4);
                if (targetPlatform == null) {
                    targetPlatform = PlatformConfigHolder.getInstance().getAdPlatform(29);
                }
                if (targetPlatform == null) {
                    targetPlatform = PlatformConfigHolder.getInstance().getAdPlatform(28);
                }
                if (targetPlatform == null) {
                    targetPlatform = PlatformConfigHolder.getInstance().getAdPlatform(32);
                }

                // When none of the four is configured, the requesting platform initializes itself.
                if (targetPlatform == null) {
                    targetPlatform = platform;
                }
                // Only on this branch does AdInitCallback receive a platform, so setInitSucceed is
                // called on the requesting platform while init ran on targetPlatform; otherwise it
                // receives null and skips that call.
                mainInitPlatform = platform;
            } else {
                targetPlatform = platform;
            }

            // init platform first
            targetPlatform.init(new AdInitCallback(this, mainInitPlatform, extraArgs));
        } else {
            if (platform == null) {
                // An unknown platform is reported to the listener and as a failed instance
                // request, and no init is attempted.
                notifyError(adInfo.getAdType(), OptAdErrorEnum.ERROR_INIT_PLATFORM_NOT_SUPPORTED.getCode(),
                        0, OptAdErrorEnum.ERROR_INIT_PLATFORM_NOT_SUPPORTED.getMsg());
                AdEventReporter.reportInstanceRequestStatus(adInfo, 0L, null, false);
            } else {
                notifyError(adInfo.getAdType(), OptAdErrorEnum.ERROR_INIT_PLATFORM_APPLICATION.getCode(),
                        0, OptAdErrorEnum.ERROR_INIT_PLATFORM_APPLICATION.getMsg());
                AdEventReporter.reportInstanceRequestStatus(adInfo, 0L, null, false);
            }
        }
    }

    public final void notifyError(int adType, int code, int subCode, String msg) {
        if (listener != null) {
            listener.onAdError(code, subCode, msg);
        }
    }
}
