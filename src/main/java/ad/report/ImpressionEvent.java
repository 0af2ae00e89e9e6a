/*
 * Impression report: the base JSON plus instance, network, ad type and bid type, and the sub
 * instance and sub network ids. Numeric fields left unassigned are written as 0, and negatives are
 * skipped.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class ImpressionEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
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
        putValue(jsonObject,"sub_instance_id",this.subInstanceId);
        putValue(jsonObject,"sub_adn_id",this.subAdnId);
        return jsonObject;
    }

}
