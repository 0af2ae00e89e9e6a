package app.account;

import app.device.MmkvStore;

/**
 * The event module's stored numbers and flags (register, launch, interact and session times), kept
 * in MMKV. A failed read gives the default; a failed write is dropped.
 */
public final class AccountAuthActivity {
    private AccountAuthActivity() {
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return MmkvStore.getMmkv().decodeLong(key, defaultValue);
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static void putLong(long value, String key) {
        try {
            MmkvStore.getMmkv().encode(key, value);
        } catch (Throwable ignored) {
        }
    }

    public static void remove(String key) {
        try {
            MmkvStore.getMmkv().removeValueForKey(key);
        } catch (Throwable ignored) {
        }
    }

    public static boolean getFlag(String key) {
        try {
            return MmkvStore.getMmkv().containsKey(key);
        } catch (Throwable t) {
            return false;
        }
    }
}
