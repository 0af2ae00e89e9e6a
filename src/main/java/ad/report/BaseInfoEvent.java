/*
 * Adds the instance, network, ad type and bid type ids to the base JSON. Unset ints stay 0 and are
 * still written, while any negative value is omitted.
 */
package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

public final class BaseInfoEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;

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
        return jsonObject;
    }

}
