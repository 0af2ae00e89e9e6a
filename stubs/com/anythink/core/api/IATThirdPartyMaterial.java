// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
// The material of a self-rendered native ad; a stand-in ad has none but its title.
package com.anythink.core.api;

import android.graphics.Bitmap;
import android.view.View;

public interface IATThirdPartyMaterial {
    String getTitle();

    default String getDescriptionText() {
        return null;
    }

    default String getCallToActionText() {
        return null;
    }

    default String getIconImageUrl() {
        return null;
    }

    default String getMainImageUrl() {
        return null;
    }

    default String getAdChoiceIconUrl() {
        return null;
    }

    default Bitmap getAdLogo() {
        return null;
    }

    default View getAdIconView() {
        return null;
    }

    default View getAdMediaView(Object... objects) {
        return null;
    }

    default int getVideoWidth() {
        return 0;
    }

    default int getVideoHeight() {
        return 0;
    }

    default int getMainImageWidth() {
        return 0;
    }

    default int getMainImageHeight() {
        return 0;
    }
}
