// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
// Showing puts the "Ad" view in the container, fires shown, then dismisses (view removed, dismiss).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import standin.AnyThinkAd;
import standin.StandInAds;

public class ATSplashAd extends AnyThinkAd {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        super(placementId);
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        StandInAds.post(() -> {
            ATAdInfo info = info(placementId);
            View ad = null;
            if (container != null) {
                ad = StandInAds.view(container.getContext(), v -> {
                    if (listener != null) {
                        listener.onAdClick(info);
                    }
                });
                container.addView(ad);
            }
            if (listener != null) {
                listener.onAdShow(info);
            }
            if (ad != null) {
                container.removeView(ad);
            }
            if (listener != null) {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo());
            }
        });
    }
}
