/*
 * Session report that adds type, session_id and session_duration to the base JSON. A duration of 0
 * is written, and a null or empty sessionId is skipped.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class SessionEvent extends AdEvent {
    public int type;
    public String sessionId;
    public long sessionDuration;

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        final JsonObject jsonObject = buildBaseJson();
        putValue(jsonObject,"type", this.type);
        putValue(jsonObject,"session_id", this.sessionId);
        putValue(jsonObject,"session_duration", this.sessionDuration);
        return jsonObject;
    }
}
