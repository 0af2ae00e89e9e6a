/*
 * Request report that adds only request_time and status to the base JSON. Zero values are written
 * and negative ones are left out.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class SimpleRequestEvent extends AdEvent {
    public long requestTime;
    public int status;

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        final JsonObject jsonObject = buildBaseJson();
        putValue(jsonObject,"request_time",this.requestTime);
        putValue(jsonObject,"status",this.status);
        return jsonObject;
    }

}
