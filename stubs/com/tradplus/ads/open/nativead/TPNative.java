// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// Showing renders the stand-in material (title "Ad") through the app's renderer into the container,
// fires impression, and makes the renderer's click views fire clicked.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;

import standin.TradPlusAd;

public class TPNative extends TradPlusAd {
    private NativeAdListener listener;

    public TPNative(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> {
            if (listener != null) {
                listener.onAdLoaded(info(adUnitId), null);
            }
        });
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        ready = false;
        TPAdInfo info = info(adUnitId);
        render.createAdLayoutView();
        ViewGroup adView = render.renderAdView(new TPNativeAdView());
        if (adView != null && adView.getParent() == null && container != null) {
            container.addView(adView);
        }
        for (View v : render.getClickViews()) {
            v.setOnClickListener(c -> {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            });
        }
        if (listener != null) {
            listener.onAdImpression(info);
        }
    }
}
