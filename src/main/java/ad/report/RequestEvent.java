package ad.report;

import com.google.gson.JsonObject;
import adevent.AdEventType;

/**
 * Request report. ecpm is a double; putValue leaves out only a negative value, so an ecpm of 0.0
 * is still written.
 */
public final class RequestEvent extends AdEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public long requestTime;
    public int status;
    public double ecpm;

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
        putValue(jsonObject,"ecpm",this.ecpm);
        return jsonObject;
    }

}
