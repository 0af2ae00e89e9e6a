// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
// A self-rendered native ad whose material reads "Ad"; prepare() makes the click views fire clicked
// and fires impressed.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATThirdPartyMaterial;

import standin.StandInAds;

public class NativeAd {
    private static final IATThirdPartyMaterial MATERIAL = () -> "Ad";

    private final ATAdInfo info;
    private ATNativeEventExListener eventListener;

    public NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public IATThirdPartyMaterial getAdMaterial() {
        return MATERIAL;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    /** No close button is shown, so the listener is never called. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdContainer(ATNativeAdView adView, View selfRenderView) {
    }

    public void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo) {
        for (View v : prepareInfo.getClickViewList()) {
            v.setOnClickListener(c -> {
                if (eventListener != null) {
                    eventListener.onAdClicked(adView, info);
                }
            });
        }
        StandInAds.post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(adView, info);
            }
        });
    }
}
