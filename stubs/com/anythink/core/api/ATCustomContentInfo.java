// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
// One entry of a custom-content review request (ATSDKGlobalSetting.customContentReviewResult).
package com.anythink.core.api;

import java.util.Map;

public class ATCustomContentInfo {
    private final Object content;

    public ATCustomContentInfo(Object content, Map<String, Object> extra) {
        this.content = content;
    }

    Object getContent() {
        return content;
    }
}
