// Stand-in for the Mintegral SDK (com.mbridge.msdk), not on Maven Central: init and its settings,
// with no network.
package com.mbridge.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setConsentStatus(Context context, int status) {
    }

    public void setUserPrivateInfoType(Context context, String key, int value) {
    }

    public void init(Map<String, String> configuration, Context context) {
    }
}
