// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
// The material of a native ad, handed to TPNativeAdRender.renderAdView: the stand-in's title reads "Ad", its button "Open".
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    public String getTitle() {
        return "Ad";
    }

    public String getSubTitle() {
        return null;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Drawable getIconImage() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public Drawable getMainImage() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public View getMediaView() {
        return null;
    }
}
