package com.jalvator.ads.admanager.log;

import android.util.Log;

/**
 * A throwable as text for the ad SDK's error messages.
 */
public final class ThrowableLogHelper {
    private ThrowableLogHelper() {
    }

    public static String exception(Throwable throwable) {
        return throwable == null ? "" : throwable + "\n" + Log.getStackTraceString(throwable);
    }
}
