/*
 * Static logger that compares a message's level with one global threshold. A message passes when
 * its level value is at least the threshold value. The default threshold is none(6), which lets
 * nothing through. Only the two error methods write to Android's Log under tag "AdLog"; the debug,
 * info, verbose and warning methods check the level but print nothing.
 */
package com.jalvator.ads.admanager.log;

import android.util.Log;

import java.util.Objects;


public class AdLog {
    private static final String TAG = "AdLog";
    private static LOG_LEVEL LEVEL = LOG_LEVEL.none;

    public static LOG_LEVEL getLoggingLevel() {
        return LEVEL;
    }

    public static void setLoggingLevel(LOG_LEVEL level) {
        Objects.toString(LEVEL);
        Objects.toString(level);
        AdLog.LEVEL = level;
    }

    public static void d(String msg) {
        if (isShowDLog()) {
        }
    }

    public static boolean isShowDLog() {
        // With LEVEL at debug(2), debug, info, warning and error pass, but verbose(1) does not; at
        // none(6), no level passes, not even error(5).
        return LOG_LEVEL.debug.value >= LEVEL.value;
    }

    public static void i(String msg) {
        if (LOG_LEVEL.info.value >= LEVEL.value) {
        }
    }

    public static void v(String msg) {
        if (LOG_LEVEL.verbose.value >= LEVEL.value) {
        }
    }

    public static void w(String msg) {
        if (LOG_LEVEL.warning.value >= LEVEL.value) {
        }
    }

    public static void d(String key, String value) {
        if (LOG_LEVEL.debug.value >= LEVEL.value) {
        }
    }

    public static void i(String key, String value) {
        if (LOG_LEVEL.info.value >= LEVEL.value) {
        }
    }

    public static void v(String key, String value) {
        if (LOG_LEVEL.verbose.value >= LEVEL.value) {
        }
    }

    public static void w(String key, String value) {
        if (LOG_LEVEL.warning.value >= LEVEL.value) {
        }
    }

    public static void e(String key, String value) {
        if (LOG_LEVEL.error.value >= LEVEL.value) {
            // The key goes in brackets before the value; for example, key "load" with value
            // "timeout" is logged as "[load] timeout".
            Log.e(TAG, "[" + key + "] " + value);
        }
    }

    public static void e(String msg) {
        if (LOG_LEVEL.error.value >= LEVEL.value) {
            Log.e(TAG, msg);
        }
    }

    public enum LOG_LEVEL {
        verbose(1),
        debug(2),
        info(3),
        warning(4),
        error(5),
        none(6);

        /**
         * Values rise from verbose(1) to none(6), and every threshold test in the class relies on
         * this order.
         */
        private int value;

        LOG_LEVEL(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
