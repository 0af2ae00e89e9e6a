// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
// The entrance view is the "Ad" view: on a window it reports shown; a tap reports the click and
// the full-screen part opened then closed.
package com.maticoo.sdk.ad.interact;

import android.content.Context;
import android.widget.TextView;

import java.util.Map;

import standin.StandInAds;

public class InteractAd {
    private final Context context;
    private final String placementId;
    private InteractAdListener listener;

    public InteractAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InteractAdListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        StandInAds.post(() -> {
            TextView view = StandInAds.view(context, v -> {
                if (listener != null) {
                    listener.onInteractAdEntranceClick(placementId);
                    listener.onInteractAdFullScreenOpened(placementId);
                    listener.onInteractAdFullScreenClose(placementId);
                }
            });
            StandInAds.whenShown(view, () -> {
                if (listener != null) {
                    listener.onInteractAdEntranceShowed(placementId);
                }
            });
            if (listener != null) {
                listener.onInteractAdReady(placementId, view);
            }
        });
    }

    public void destroy() {
    }
}
