/*
 * Holds analytics settings in one shared instance whose time zone is fixed to GMT-5 when the class
 * loads. The user id is read from MmkvStore on first use and then kept in the field.
 */
package analytics2;

import app.device.MmkvStore;

import java.util.Locale;
import java.util.TimeZone;

public final class EventConfig {
    public static final EventConfig INSTANCE;

    static {
        EventConfig config = new EventConfig();
        config.timeZone = TimeZone.getTimeZone("GMT-5");
        INSTANCE = config;
    }

    public static String toGigabytes(long bytes) {
        try {
            // This divides by 2^30, so 1610612736 bytes gives "1.50". Locale.ENGLISH keeps the
            // decimal point a dot.
            double gigabytes = (double) bytes / 1073741824.0D;
            return String.format(Locale.ENGLISH, "%.2f", gigabytes);
        } catch (Throwable e) {
            return "";
        }
    }

    public int appId;
    public String appKey;
    public String eventUrl;
    public String coreUrl;
    public String userId;
    public String language;
    public String channel;
    public String gameId;
    public TimeZone timeZone;

    /**
     * A stored null is read again from MmkvStore on every call.
     */
    public final String getUserId() {
        if (userId == null)
            userId = MmkvStore.getString("event_userId");
        return userId;
    }
}
