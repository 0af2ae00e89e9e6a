/*
 * Bid request report: the base JSON plus instance, network, scene, revenue, request id, sub ids
 * and dynamic floor price, followed by an optional scene type code.
 */
package ad.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import adevent.AdEventType;

public final class BidRequestEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public String sceneName;
    public double revenue;
    public String requestId;
    public int subInstanceId;
    public long subAdnId;
    public int dynamicFloorPrice;
    public OptAdSceneType sceneType;

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        final JsonObject jsonObject = buildBaseJson();
        putValue(jsonObject,"instance_id",this.instanceId);
        putValue(jsonObject,"adn_id",this.adnId);
        putValue(jsonObject,"ad_type",this.adType);
        putValue(jsonObject,"scene_name",this.sceneName);
        // revenue is a double, so 0.0 is written and a negative value drops the key.
        putValue(jsonObject,"revenue",this.revenue);
        putValue(jsonObject,"request_id",this.requestId);
        putValue(jsonObject,"sub_instance_id",this.subInstanceId);
        putValue(jsonObject,"sub_adn_id",this.subAdnId);
        putValue(jsonObject, "dynamic_floor_price", this.dynamicFloorPrice);
        // scene_type appears only when sceneType is set, and its code still goes through
        // putValue's filters.
        if (this.sceneType != null) {
            putValue(jsonObject, "scene_type", this.sceneType.getCode());
        }
        return jsonObject;
    }

}
