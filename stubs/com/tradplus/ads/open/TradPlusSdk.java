// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
package com.tradplus.ads.open;

import android.content.Context;

import java.util.Map;

import standin.StandInAds;

public class TradPlusSdk {
    private static boolean inited;
    private static TradPlusInitListener initListener;

    public static void initSdk(Context context, String appId) {
        StandInAds.post(() -> {
            inited = true;
            if (initListener != null) {
                initListener.onInitSuccess();
            }
        });
    }

    public static boolean getIsInit() {
        return inited;
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void setSettingDataParam(Map<String, Object> params) {
    }

    public interface TradPlusInitListener {
        void onInitSuccess();
    }
}
