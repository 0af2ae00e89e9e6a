package common;

/**
 * The event module's debug log switch (off unless a debug build turns it on).
 */
public final class AdLogger {
    public static volatile boolean debugEnabled = false;

    private AdLogger() {
    }
}
