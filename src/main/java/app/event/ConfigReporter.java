/*
 * Report event that wraps an EventBatch of stored records, each holding a JSON string, and sends
 * them as one JSON array. buildData parses each record leniently into a JsonElement. prepare and
 * handleFailure hand the batch back to ReportManager with false and drop it, while onSuccess hands
 * it back with true. isEnabled always returns false and canSend always returns true.
 */
package app.event;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.Strictness;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import analytics2.BaseEvent;
import app.eventreport.EventBatch;
import app.eventreport.ReportManager;
import data.events.EventRecord;

public final class ConfigReporter extends BaseEvent {

    /**
     * Set by the caller before sending. It is null after prepare, in which case buildData returns
     * null rather than an empty array.
     */
    public EventBatch configs;

    /**
     * One lenient Gson, built lazily and shared.
     */
    public static Gson gson;

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void prepare(Context context) {
        ReportManager.instance.sendBatch(context, configs, false);
        configs = null;
    }

    @Override
    public JsonArray buildData(Context context) {
        JsonArray payload = null;
        EventBatch configs = this.configs;
        if (configs != null) {
            payload = new JsonArray();

            // One lenient Gson is built lazily and shared through ConfigReporter.gson.
            if (ConfigReporter.gson == null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Strictness strictness = Strictness.LENIENT;
                Objects.requireNonNull(strictness);
                gsonBuilder.setStrictness(strictness);
                ConfigReporter.gson = gsonBuilder.create();
            }

            Gson gson = ConfigReporter.gson;
            // Each record's event string is parsed with the lenient Gson, so loosely formed JSON
            // can still be accepted; a parse error propagates out of buildData.
            for (EventRecord event : configs.events) {
                String json = event.event;
                TypeToken<JsonElement> typeToken = TypeToken.get(JsonElement.class);
                Object json1 = gson.fromJson(json, typeToken);
                payload.add((JsonElement) json1);
            }
        }
        return payload;
    }

    @Override
    public void handleFailure(Context context, String response, boolean removed) {
        prepare(context);
    }

    @Override
    public boolean canSend(Context context) {
        return true;
    }

    @Override
    public void onSuccess(Context context) {
        ReportManager.instance.sendBatch(context, configs, true);
    }
}
