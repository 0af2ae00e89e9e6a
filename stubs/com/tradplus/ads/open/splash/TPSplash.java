// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// Showing puts the "Ad" view in the container, fires impression, then closes (view removed, closed).
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;

import standin.StandInAds;
import standin.TradPlusAd;

public class TPSplash extends TradPlusAd {
    private SplashAdListener listener;

    public TPSplash(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup container) {
        load(() -> {
            if (listener != null) {
                listener.onAdLoaded(info(adUnitId), null);
            }
        });
    }

    public void showAd(ViewGroup container) {
        ready = false;
        StandInAds.post(() -> {
            TPAdInfo info = info(adUnitId);
            View ad = null;
            if (container != null) {
                ad = StandInAds.view(container.getContext(), v -> {
                    if (listener != null) {
                        listener.onAdClicked(info);
                    }
                });
                container.addView(ad);
            }
            if (listener != null) {
                listener.onAdImpression(info);
            }
            if (ad != null) {
                container.removeView(ad);
            }
            if (listener != null) {
                listener.onAdClosed(info);
            }
        });
    }
}
