/*
 * Base of the ad report events: each subclass fills public fields, and its toJson starts from
 * buildBaseJson and then adds its own keys through putValue. putValue drops values it treats as
 * absent, so fields left at their -1 defaults never reach the JSON. copyFrom brings in the shared
 * rule, test, placement and config values from an AdExtraInfo before serialising. The timestamp is
 * fixed when the object is created, not when toJson runs.
 */
package ad.report;

import android.text.TextUtils;

import ads.config.OptAdManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import org.jetbrains.annotations.NotNull;
import adextra.AdExtraInfo;
import adevent.AdEventType;

public abstract class AdEvent {
    /**
     * The -1 defaults here and below mean "not set": putValue skips negatives, so these keys stay
     * out until copyFrom or a caller assigns them.
     */
    public int localConfig = -1;
    public final long timestamp = System.currentTimeMillis();
    public AdEventType info;
    public long ruleId = -1L;
    public long abtId = -1L;
    public int placementAdType = -1;
    public String placementId = "";

    public abstract AdEventType getEventInfo();

    public abstract JsonObject toJson();

    // Nulls, empty strings and negative numbers are not written.
    public static void putValue(@NotNull JsonObject jsonObject, @NotNull String key, Object value) {
        if (value == null) {
            return;
        } else if (value instanceof String) {
            if (!TextUtils.isEmpty((String) value)) {
                jsonObject.addProperty(key, (String) value);
            }
        } else if (value instanceof Number) {
            if (((Number) value).doubleValue() < 0) return;
            jsonObject.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            jsonObject.addProperty(key, (Boolean) value);
        } else if (value instanceof Character) {
            if (!TextUtils.isEmpty(value.toString())) jsonObject.add(key, new JsonPrimitive((Character) value));
        } else if (value instanceof JsonElement) {
            jsonObject.add(key, (JsonElement) value);
        } else {
            // Any other type is written as its toString text, even when that text is empty.
            jsonObject.addProperty(key, value.toString());
        }
    }

    public final JsonObject buildBaseJson() {
        final JsonObject jsonObject = new JsonObject();
        // Unlike putValue, addProperty does not skip nulls, so the event and ad_app_id keys are
        // present even when info or the SDK config is missing.
        jsonObject.addProperty("event", info != null ? info.getEventName() : null);
        jsonObject.addProperty("timestamp", timestamp);
        jsonObject.addProperty("ad_app_id", OptAdManager.getInstance().sdkConfig != null ? OptAdManager.getInstance().sdkConfig.getAppId() : null);
        putValue(jsonObject,"rule_id", ruleId);
        putValue(jsonObject,"abt_id", abtId);
        putValue(jsonObject,"placement_ad_type", placementAdType);
        putValue(jsonObject,"local_config", localConfig);
        // The numeric placement id is the part after the last underscore.
        int placementId = -1;
        if (!TextUtils.isEmpty(this.placementId)) {
            try {
                // Example: "banner_12" gives 12. With no underscore, lastIndexOf is -1, so the
                // whole string is parsed. "banner_x" fails to parse, keeps -1 and is then left
                // out.
                final String testString = this.placementId.substring(this.placementId.lastIndexOf("_") +1);
                placementId = Integer.parseInt(testString);
            } catch (Exception ignored) {

            }
        }
        putValue(jsonObject,"placement_id", placementId);
        return jsonObject;
    }

    public final void copyFrom(AdExtraInfo adExtraInfo) {
        // A null source changes nothing. A null placementId copied in is caught by
        // TextUtils.isEmpty in buildBaseJson.
        if (adExtraInfo != null) {
            this.ruleId = adExtraInfo.ruleId;
            this.abtId = adExtraInfo.abtId;
            this.placementAdType = adExtraInfo.placementAdType;
            this.localConfig = adExtraInfo.localConfig;
            this.placementId = adExtraInfo.placementId;
        }
    }

}
