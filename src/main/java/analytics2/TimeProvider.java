package analytics2;

/**
 * The time stamp that events carry: the current time in milliseconds.
 */
public final class TimeProvider {
    private TimeProvider() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
