// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
// The native ad's template view is the "Ad" view: on a window it reports displayed, a tap reports
// clicked.
package com.maticoo.sdk.ad.nativead;

import android.content.Context;
import android.widget.TextView;

import com.maticoo.sdk.ad.video.VideoOptions;

import standin.StandInAds;

public class AdLoader {
    private final Context context;
    private final String placementId;
    private final NativeAdOptions options;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.placementId = builder.placementId;
        this.options = builder.nativeAdOptions;
    }

    public void loadAd() {
        NativeAdListener listener = options != null ? options.getLoadListener() : null;
        if (listener == null) {
            return;
        }
        StandInAds.post(() -> {
            TextView view = StandInAds.view(context, v -> listener.onAdClicked(placementId));
            StandInAds.whenShown(view, () -> listener.onAdDisplayed(placementId));
            listener.onAdLoadSuccess(placementId, new NativeAd(view));
        });
    }

    public static class Builder {
        private final Context context;
        private final String placementId;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
        }

        public Builder setNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
