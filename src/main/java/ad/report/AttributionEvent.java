/*
 * Attribution report: the base JSON plus media_source and return, each written only when the
 * string is non-null and non-empty.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class AttributionEvent extends AdEvent {
    public String mediaSource;

    public String returnValue;

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        final JsonObject jsonObject = buildBaseJson();
            putValue(jsonObject,"media_source",this.mediaSource);
        putValue(jsonObject,"return",this.returnValue);
        return jsonObject;
    }
}
