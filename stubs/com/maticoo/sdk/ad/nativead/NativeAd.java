// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
package com.maticoo.sdk.ad.nativead;

import android.view.View;

public class NativeAd {
    private final View templateView;

    NativeAd(View templateView) {
        this.templateView = templateView;
    }

    public View getTemplateView() {
        return templateView;
    }
}
