/*
 * Revenue report: the base JSON plus instance, network, ad type, scene, revenue with currency and
 * precision, and sub ids. A fixed bid type is added.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class RevenueEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public String sceneName;
    public double revenue;
    public String currency;
    public int precision;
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
        // bid_type is always written as 0, since this class has no bidType field.
        putValue(jsonObject,"bid_type", 0);
        putValue(jsonObject,"scene_name",this.sceneName);
        // A revenue of 0.0 is written. Only a negative revenue drops the key.
        putValue(jsonObject,"revenue",this.revenue);
        putValue(jsonObject,"currency",this.currency);
        putValue(jsonObject,"precision",this.precision);
        putValue(jsonObject,"sub_instance_id",this.subInstanceId);
        putValue(jsonObject,"sub_adn_id",this.subAdnId);
        return jsonObject;
    }

}
