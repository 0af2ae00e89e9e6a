// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
package com.maticoo.sdk.core;

import com.maticoo.sdk.InitConfiguration;

import standin.StandInAds;

public class MaticooAds {
    private static boolean inited;

    public static void init(InitConfiguration configuration, InitCallback callback) {
        StandInAds.post(() -> {
            inited = true;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public static boolean isInit() {
        return inited;
    }

    public static String getSDKVersion() {
        return "standin";
    }

    /** No bidding server: the token only names the placement and time. */
    public static String getBiddingToken(String placementId, long timestamp) {
        return placementId + ":" + timestamp;
    }
}
