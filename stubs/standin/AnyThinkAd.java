// Shared by the AnyThink/TopOn stand-ins (stubs/com/anythink): placement, ready state and status of
// an AnyThink ad object, and the ad info of a stand-in ad (network firm 2, which the app maps to
// AdMob, so that its adapters report the paid value from the ext info map).
package standin;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class AnyThinkAd {
    protected final String placementId;
    protected ATAdSourceStatusListener sourceStatusListener;
    protected boolean ready;

    protected AnyThinkAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, ready ? info(placementId) : null);
    }

    public static ATAdInfo info(String placementId) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("precision_type", 3);
        ext.put("value_micros", Math.round(StandInAds.ECPM * 1000));
        return new ATAdInfo(placementId, 2, StandInAds.ECPM, "standin", ext);
    }
}
