/*
 * Reward report: the base JSON plus instance, network, ad type, bid type, scene, award count and
 * the sub instance and sub network ids.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class AwardEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public String sceneName;
    public int awardNum;
    public long subAdnId;
    public int subInstanceId;

    @Override
    public AdEventType getEventInfo() {
        return this.info;
    }

    @Override
    public JsonObject toJson() {
        // Int and long fields left unassigned default to 0, which putValue still writes, so an
        // awardNum of 0 appears in the output. Only negatives are dropped.
        final JsonObject jsonObject = buildBaseJson();
        putValue(jsonObject, "instance_id", this.instanceId);
        putValue(jsonObject, "adn_id", this.adnId);
        putValue(jsonObject, "ad_type", this.adType);
        putValue(jsonObject, "bid_type", this.bidType);
        putValue(jsonObject, "scene_name", this.sceneName);
        putValue(jsonObject, "award_num", this.awardNum);
        putValue(jsonObject, "sub_instance_id", this.subInstanceId);
        putValue(jsonObject, "sub_adn_id", this.subAdnId);
        return jsonObject;
    }

}
