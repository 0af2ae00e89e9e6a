/*
 * A singleton over one private preferences file. init must run before the instance getters, which
 * use the file without checking, while the static string and object methods tolerate a missing
 * init. Objects are stored as Gson JSON strings.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The ad SDK's own store of values and JSON-encoded objects (config cache, request times, install
 * time, versions), in one preferences file opened by init. Missing strings read as "".
 */
public final class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();
    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    private CacheStore() {
    }

    public static void init(Context context) {
        // Only the first init opens the file, and later calls keep it.
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("AD-CACHE-STORE", Context.MODE_PRIVATE);
        }
    }

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public long getLong(long defaultValue, String key) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(long value, String key) {
        preferences.edit().putLong(key, value).apply();
    }

    public int getInt(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public double getDouble(double defaultValue, String key) {
        // Doubles are kept as their raw long bits, so 0.1 reads back exactly, with no float
        // rounding.
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    public void putDouble(double value, String key) {
        preferences.edit().putLong(key, Double.doubleToLongBits(value)).apply();
    }

    public static String getString(String key) {
        return preferences == null ? "" : preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static Object getObject(Class<?> type, String key) {
        String json = getString(key);
        // A missing or cleared key yields null without calling Gson.
        if (json.isEmpty()) {
            return null;
        }
        try {
            // Malformed JSON or a type mismatch is caught and read as null.
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putObject(Object value, String key) {
        // Null is stored as an empty string, which getObject reads back as null.
        putString(key, value == null ? "" : GSON.toJson(value));
    }
}
