/*
 * Adds nothing to the base event; its JSON is only buildBaseJson's output.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class PlainEvent extends AdEvent {

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        final JsonObject jsonObject = buildBaseJson();
        return jsonObject;
    }

}
