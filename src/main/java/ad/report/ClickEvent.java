/*
 * Click report: the base JSON plus instance, network, ad and bid types, scene, sub ids, click time
 * and load time. All of these are set by the caller before toJson.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class ClickEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public long adClickTime;
    public long loadTime;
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
        putValue(jsonObject,"ad_click_time",this.adClickTime);
        putValue(jsonObject,"scene_name",this.sceneName);
        putValue(jsonObject,"sub_instance_id",this.subInstanceId);
        putValue(jsonObject,"sub_adn_id",this.subAdnId);
        // show_time reuses adClickTime, so the two keys always carry the same value, or are both
        // left out when it is negative.
        putValue(jsonObject,"show_time",this.adClickTime);
        putValue(jsonObject,"load_time",this.loadTime);
        return jsonObject;
    }

}
