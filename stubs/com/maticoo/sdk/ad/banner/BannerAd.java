// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
// The banner's view is the "Ad" view; it reports shown once it is on a window, a tap reports clicked.
package com.maticoo.sdk.ad.banner;

import android.content.Context;
import android.widget.TextView;

import java.util.Map;

import standin.StandInAds;

public class BannerAd {
    private final Context context;
    private final String placementId;
    private BannerAdListener listener;

    public BannerAd(Context context, BannerAdOptions options) {
        this.context = context;
        this.placementId = options.getPlacementId();
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        StandInAds.post(() -> {
            TextView view = StandInAds.view(context, v -> {
                if (listener != null) {
                    listener.onBannerAdClicked(placementId);
                }
            });
            StandInAds.whenShown(view, () -> {
                if (listener != null) {
                    listener.onBannerAdShow(placementId);
                }
            });
            if (listener != null) {
                listener.onBannerAdReady(placementId, view);
            }
        });
    }

    public void loadAd(String payload) {
        loadAd();
    }

    public void destroy() {
        listener = null;
    }
}
