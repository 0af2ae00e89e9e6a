/*
 * Every getter and setter opens the same private preferences file through getPreferences. With a
 * null context, getters return the default and setters do nothing. Writes use apply, so they go to
 * disk in the background, while a read right after already sees the new value in memory.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's per-instance counters and limit marks ("AD-PREFERENCESNEW-V2"), read and written
 * with a context. Missing values read as 0, false or "".
 */
public final class PrefsStore {
    private PrefsStore() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // Null only for a null context, the case every other method checks before use.
        return context == null ? null : context.getSharedPreferences("AD-PREFERENCESNEW-V2", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null && preferences.getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * As in the other getters, a key stored with a different type makes SharedPreferences throw
     * ClassCastException instead of returning the default.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        return preferences == null ? 0 : preferences.getInt(key, 0);
    }

    /**
     * Unlike the other setters, the value comes before the key here.
     */
    public static void putInt(Context context, int value, String key) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        return preferences == null ? 0L : preferences.getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        return preferences == null ? "" : preferences.getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // apply gives no result, so a failed disk write is not reported to the caller.
            preferences.edit().putString(key, value).apply();
        }
    }
}
