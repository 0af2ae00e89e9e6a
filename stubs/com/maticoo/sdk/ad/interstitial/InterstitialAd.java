// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
// Per placement; showing fires displayed then closed at once.
package com.maticoo.sdk.ad.interstitial;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.StandInAds;

/**
 * Keeps listeners and ready flags in static per-placement tables; loads never fail and showing
 * opens no screen, so closed follows displayed without any user action.
 */
public class InterstitialAd {
    private static final Map<String, InterstitialAdListener> LISTENERS = new HashMap<>();
    private static final Set<String> READY = new HashSet<>();

    public static void setAdListener(String placementId, InterstitialAdListener listener) {
        LISTENERS.put(placementId, listener);
    }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
    }

    public static void loadAd(String placementId) {
        StandInAds.post(() -> {
            READY.add(placementId);
            InterstitialAdListener l = LISTENERS.get(placementId);
            if (l != null) {
                l.onAdLoadSuccess(placementId);
            }
        });
    }

    public static void loadAd(String placementId, String payload) {
        loadAd(placementId);
    }

    public static boolean isReady(String placementId) {
        return READY.contains(placementId);
    }

    public static void showAd(String placementId) {
        READY.remove(placementId);
        StandInAds.post(() -> {
            InterstitialAdListener l = LISTENERS.get(placementId);
            if (l != null) {
                l.onAdDisplayed(placementId);
                l.onAdClosed(placementId);
            }
        });
    }

    public static void destroy(String placementId) {
        READY.remove(placementId);
        LISTENERS.remove(placementId);
    }
}
