/*
 * Init report that adds initialize_status to the base JSON. A status of 0 is written, a negative
 * one is not.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class InitEvent extends AdEvent {
    public int initializeStatus;

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        final JsonObject jsonObject = buildBaseJson();
        putValue(jsonObject, "initialize_status", this.initializeStatus);
        return jsonObject;
    }
}
