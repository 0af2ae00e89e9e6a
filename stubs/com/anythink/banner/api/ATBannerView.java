// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
// The banner is itself the view: once loaded it holds the "Ad" view, reports shown when that is on a
// window, and clicked on a tap.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

import standin.AnyThinkAd;
import standin.StandInAds;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private boolean ready;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, ready ? AnyThinkAd.info(placementId) : null);
    }

    public void loadAd() {
        StandInAds.post(() -> {
            removeAllViews();
            View ad = StandInAds.view(getContext(), v -> {
                if (listener != null) {
                    listener.onBannerClicked(AnyThinkAd.info(placementId));
                }
            });
            StandInAds.whenShown(ad, () -> {
                if (listener != null) {
                    listener.onBannerShow(AnyThinkAd.info(placementId));
                }
            });
            ready = true;
            if (listener != null) {
                listener.onBannerLoaded();
            }
            addView(ad);
        });
    }
}
