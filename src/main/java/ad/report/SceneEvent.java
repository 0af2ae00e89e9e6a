package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

/**
 * Scene report: the base JSON plus instance, network, ad type, bid type and scene name. Ints left
 * at 0 are written, while an empty or null scene name is left out.
 */
public final class SceneEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public String sceneName;

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        final JsonObject jsonObject = buildBaseJson();
        putValue(jsonObject, "instance_id", this.instanceId);
        putValue(jsonObject, "adn_id", this.adnId);
        putValue(jsonObject, "ad_type", this.adType);
        putValue(jsonObject, "bid_type", this.bidType);
        putValue(jsonObject, "scene_name", this.sceneName);
        return jsonObject;
    }
}
