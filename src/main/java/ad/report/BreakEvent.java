/*
 * Break report: the base JSON plus instance, network, ad and bid types, break time, scene name and
 * sub ids. A breakTime of 0 is written and a negative one is dropped. A null or empty sceneName
 * leaves scene_name out.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class BreakEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public long breakTime;
    public String sceneName;
    public int subInstanceId;
    public long subAdnId;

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
        putValue(jsonObject,"bid_type",this.bidType);
        putValue(jsonObject,"break_time",this.breakTime);
        putValue(jsonObject,"scene_name",this.sceneName);
        putValue(jsonObject,"sub_instance_id",this.subInstanceId);
        putValue(jsonObject,"sub_adn_id",this.subAdnId);
        return jsonObject;
    }

}
