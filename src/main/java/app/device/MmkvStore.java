/*
 * Wraps MMKV's default instance as a string key-value store. initialize records the application
 * context and starts MMKV once. getMmkv lazily opens the default instance, starting MMKV itself
 * from the stored context if no initialize call has succeeded. The read and write methods return
 * "" or false on an empty key or any failure instead of throwing.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MmkvStore {
    public static final AtomicBoolean INITIALIZED = new AtomicBoolean(false);
    public static Context appContext;
    public static volatile MMKV mmkv;

    public static void initialize(Context context) {
        if (INITIALIZED.compareAndSet(false, true)) {
            appContext = AppInfo.getAppContext(context);
            try {
                MMKV.initialize(appContext);
            } catch (Throwable ignored) {
                // Clearing the flag lets a later initialize or getMmkv call try again.
                INITIALIZED.set(false);
            }
        }
    }

    public static MMKV getMmkv() {
        if (mmkv == null) {
            synchronized (MmkvStore.class) {
                // The check is repeated under the class lock so only one thread opens the
                // instance. The field is volatile so other threads see it once it is set.
                if (mmkv == null) {
                    if (!INITIALIZED.get()) {
                        initialize(appContext);
                    }
                    mmkv = MMKV.defaultMMKV();
                }
            }
        }
        return mmkv;
    }

    public static String getText(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            return getMmkv().decodeString(key);
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static boolean putString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            return getMmkv().encode(key, value);
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static String getString(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            return getMmkv().decodeString(key);
        } catch (Throwable ignored) {
            return "";
        }
    }
}
