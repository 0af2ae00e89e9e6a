// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// The inline video: its loaded ad (getVideoAd) "plays" a video of no length when started.
package com.tradplus.ads.open.mediavideo;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.common.TPVideoAdPlayer;
import com.tradplus.ads.mgr.mediavideo.TPCustomMediaVideoAd;

import standin.TradPlusAd;

public class TPMediaVideo extends TradPlusAd {
    private MediaVideoAdListener listener;

    public TPMediaVideo(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(MediaVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup adContainer, TPVideoAdPlayer player) {
        load(() -> {
            if (listener != null) {
                listener.onAdLoaded(info(adUnitId));
            }
        });
    }

    public TPCustomMediaVideoAd getVideoAd() {
        return ready ? new TPCustomMediaVideoAd(info(adUnitId), listener) : null;
    }
}
