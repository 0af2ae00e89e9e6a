/*
 * Show result report: the base JSON plus instance, network, ad and bid types, scene, show time,
 * status, revenue with currency and precision, request id, sub ids and an optional scene type
 * code.
 */
package ad.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import adevent.AdEventType;

public final class ShowResultEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public String sceneName;
    public long showTime;
    public int status;
    public double revenue;
    public String currency;
    public int precision;
    public String requestId;
    public int subInstanceId;
    public long subAdnId;
    public OptAdSceneType sceneType;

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
        putValue(jsonObject, "show_time", this.showTime);
        putValue(jsonObject, "status", this.status);
        // revenue and precision follow the same filter as other numbers: 0 is written and a
        // negative value drops the key. A null or empty currency is skipped.
        putValue(jsonObject, "revenue", this.revenue);
        putValue(jsonObject, "currency", this.currency);
        putValue(jsonObject, "precision", this.precision);
        putValue(jsonObject, "request_id", this.requestId);
        putValue(jsonObject, "sub_instance_id", this.subInstanceId);
        putValue(jsonObject, "sub_adn_id", this.subAdnId);
        // The scene_type key is added only when sceneType is set, and its code still passes
        // through putValue.
        if (this.sceneType != null) {
            putValue(jsonObject, "scene_type", this.sceneType.getCode());
        }
        return jsonObject;
    }

}
