// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// A loaded inline video: start() fires video start (the impression) then video end at once.
package com.tradplus.ads.mgr.mediavideo;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.mediavideo.MediaVideoAdListener;

import java.util.Map;

import standin.StandInAds;

public class TPCustomMediaVideoAd {
    private final TPAdInfo info;
    private MediaVideoAdListener listener;

    public TPCustomMediaVideoAd(TPAdInfo info, MediaVideoAdListener listener) {
        this.info = info;
        this.listener = listener;
    }

    public void setCustomShowData(Map<String, Object> data) {
    }

    public void start(String sceneId) {
        StandInAds.post(() -> {
            if (listener != null) {
                listener.onAdVideoStart(info);
                listener.onAdVideoEnd(info);
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
