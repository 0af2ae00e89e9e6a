// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// Showing fires impression then closed at once.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;

import standin.StandInAds;
import standin.TradPlusAd;

public class TPInterstitial extends TradPlusAd {
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> {
            if (listener != null) {
                listener.onAdLoaded(info(adUnitId));
            }
        });
    }

    public void showAd(Activity activity, String sceneId) {
        ready = false;
        StandInAds.post(() -> {
            TPAdInfo info = info(adUnitId);
            if (listener != null) {
                listener.onAdImpression(info);
                listener.onAdClosed(info);
            }
        });
    }
}
