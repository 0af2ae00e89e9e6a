// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
// The review of a placement's custom content (a placement id, then a candidate price) answers the
// candidate when it reaches the stand-in eCPM, else -1.
package com.anythink.core.api;

import java.util.List;

import standin.StandInAds;

public class ATSDKGlobalSetting {
    public static ATCustomContentResult customContentReviewResult(List<ATCustomContentInfo> infos) {
        double result = -1;
        if (infos != null && infos.size() > 1 && infos.get(1).getContent() instanceof Number) {
            double candidate = ((Number) infos.get(1).getContent()).doubleValue();
            if (candidate >= StandInAds.ECPM) {
                result = candidate;
            }
        }
        return new ATCustomContentResult(result);
    }
}
