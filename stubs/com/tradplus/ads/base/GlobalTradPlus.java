// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds). The stand-in needs no activity to show its ads.
package com.tradplus.ads.base;

import android.app.Activity;

public class GlobalTradPlus {
    private static final GlobalTradPlus INSTANCE = new GlobalTradPlus();

    public static GlobalTradPlus getInstance() {
        return INSTANCE;
    }

    public void refreshContext(Activity activity) {
    }
}
