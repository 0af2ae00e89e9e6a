/*
 * Load result report: the base JSON plus instance, network, ad and bid types, request time, status
 * and sub ids. A status or request time of 0 is written, while negatives are dropped.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class LoadResultEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public long requestTime;
    public int status;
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
        putValue(jsonObject,"request_time",this.requestTime);
        putValue(jsonObject,"status",this.status);
        putValue(jsonObject,"sub_instance_id",this.subInstanceId);
        putValue(jsonObject,"sub_adn_id",this.subAdnId);
        return jsonObject;
    }

}
