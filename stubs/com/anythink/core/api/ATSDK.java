// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: init
// returns at once, with no network.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }
}
