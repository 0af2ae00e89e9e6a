/*
 * Cache report that adds scene_name and cache_size to the base JSON. A cacheSize of 0 is written,
 * but a null or empty scene name is not.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class CacheEvent extends AdEvent {
    public String sceneName;
    public int cacheSize;

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        final JsonObject jsonObject = buildBaseJson();
        putValue(jsonObject, "scene_name", this.sceneName);
        putValue(jsonObject, "cache_size", this.cacheSize);
        return jsonObject;
    }
}
