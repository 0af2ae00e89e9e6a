package app.ads;

import android.app.Activity;

import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.common.TPError;

/**
 * Small helpers of the ad code: per-instance preference keys, whether an activity is a given ad
 * network's full-screen activity, and a failed load reported to TradPlus.
 */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    /** prefix followed by the instance id, e.g. ("show_frequency_instance,", 12) gives "show_frequency_instance,12". */
    public static String buildInstanceKey(long instanceId, String prefix) {
        return prefix + instanceId;
    }

    /** True when the activity's class name starts with the given name or package. */
    public static boolean matchesActivity(Activity activity, String classNamePrefix) {
        return activity.getClass().getName().startsWith(classNamePrefix);
    }

    /** Tells TradPlus that the custom network could not load, with the message. */
    public static void notifyLoadFailed(String message, TPLoadAdapterListener listener) {
        if (listener != null) {
            TPError error = new TPError(message);
            error.setErrorMessage(message);
            listener.loadAdapterLoadFailed(error);
        }
    }
}
