/*
 * Builds a single updateVersion event entry with the current time and the shared request
 * parameters. Any exception while building leaves the array empty.
 */
package app.event;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import analytics2.BaseEvent;
import analytics2.TimeProvider;
import app.eventreport.ReportCallbackAdapter;

public final class UpdateVersionReporter extends ReportCallbackAdapter {

    @Override
    public JsonArray buildData(Context context) {
        JsonArray payload = new JsonArray();
        try {
            JsonObject builder = new JsonObject();
            builder.addProperty("event", "updateVersion");
            builder.addProperty("timestamp", TimeProvider.now());
            BaseEvent.addRequestParams(context, builder);
            payload.add(builder);
        } catch (Exception ignored) {
        }
        return payload;
    }
}
