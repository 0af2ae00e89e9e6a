/*
 * Immutable session report whose buildData turns its fields into one session JSON entry, with the
 * timestamp taken at construction. startNewSession resets the stored session state it shares with
 * SessionTimer and sends a start event through AnalyticsManager.
 */
package app.event;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import analytics2.AnalyticsManager;
import analytics2.TimeProvider;
import app.account.AccountAuthActivity;
import app.eventreport.ReportCallbackAdapter;

public final class SessionEvent extends ReportCallbackAdapter {

    /**
     * Elapsed-realtime marks for the current sub-session start and the last pause; -1 means unset.
     * SessionTimer reads and writes both.
     */
    public static volatile long subStartRealtime = -1L;
    public static volatile long lastPauseRealtime = -1L;

    public final int type;//1表示开始新Session，2表示Session暂停
    public final long sessionId;//session id，取的是毫秒数
    public final long sessionDuration;//Session持续时间，单位毫秒
    public final long subSessionId;//Child session id
    public final long subSessionDuration;//SubSession持续时间，单位毫秒
    public final long timestamp;

    public SessionEvent(int type, long sessionId, long sessionDuration, long subSessionId, long subSessionDuration) {
        this.type = type;
        this.sessionId = sessionId;
        this.sessionDuration = sessionDuration;
        this.subSessionId = subSessionId;
        this.subSessionDuration = subSessionDuration;
        this.timestamp = TimeProvider.now();
    }

    /**
     * now is wall-clock time and becomes the session id; nowMs is elapsed realtime, kept for
     * duration math. The sub-session id is now + 1, so now 1000 gives session_id "1000_n1" and
     * sub_session_id "1001_n1".
     */
    public static void startNewSession(long now, long nowMs) {
        AccountAuthActivity.remove("key_session_duration");
        AccountAuthActivity.putLong(now, "key_session_id");
        AccountAuthActivity.remove("key_sub_end_time");
        lastPauseRealtime = -1L;
        subStartRealtime = nowMs;
        long subSessionId = now + 1L;
        AccountAuthActivity.putLong(subSessionId, "key_sub_session_id");
        AnalyticsManager.instance.sendEvent(new SessionEvent(1, now, 0L, subSessionId, 0L));
    }

    @Override
    public JsonArray buildData(Context context) {
        JsonArray payload = new JsonArray();
        try {
            JsonObject builder = new JsonObject();
            builder.addProperty("event", "session");
            builder.addProperty("type", type);
            // Durations are written only when positive, so start events, which carry 0, leave them
            // out.
            if (sessionDuration > 0L) builder.addProperty("session_duration", sessionDuration);
            builder.addProperty("session_id", sessionId + "_n1");
            if (subSessionDuration > 0L)
                builder.addProperty("sub_session_duration", subSessionDuration);
            builder.addProperty("sub_session_id", subSessionId + "_n1");
            builder.addProperty("timestamp", timestamp);
            payload.add(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }
}
