// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
// No privacy restriction is set on device data.
package com.tradplus.ads.base.util;

import java.util.HashMap;

public class PrivacyDataInfo {
    private static final PrivacyDataInfo INSTANCE = new PrivacyDataInfo();
    private final HashMap<String, Boolean> privacyDeviceParam = new HashMap<>();

    public static PrivacyDataInfo getInstance() {
        return INSTANCE;
    }

    public HashMap<String, Boolean> getPrivacyDeviceParam() {
        return privacyDeviceParam;
    }
}
