// Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), whose API classes
// Maven Central does not serve: ads load at once, with no network (stubs/standin/StandInAds).
// The banner shows the placeholder "Ad" view; impression and paid fire once it is on a window, a
// tap fires clicked, opened and closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.GoogleAds;
import standin.StandInAds;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void loadAd(AdRequest request) {
        StandInAds.post(() -> {
            removeAllViews();
            View ad = StandInAds.view(getContext(), v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            });
            StandInAds.whenShown(ad, () -> {
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                if (paidListener != null) {
                    paidListener.onPaidEvent(GoogleAds.value());
                }
            });
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    public ResponseInfo getResponseInfo() {
        return loaded ? GoogleAds.responseInfo() : null;
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
    }
}
