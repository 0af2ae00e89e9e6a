// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
package com.maticoo.sdk.ad.interact;

import android.view.View;

import com.maticoo.sdk.ad.utils.error.Error;

public interface InteractAdListener {
    void onInteractAdReady(String placementId, View view);

    void onInteractAdFailed(String placementId, Error error);

    void onInteractAdEntranceShowed(String placementId);

    void onInteractAdEntranceClick(String placementId);

    void onInteractAdEntranceShowFailed(String placementId, Error error);

    void onInteractAdFullScreenOpened(String placementId);

    void onInteractAdFullScreenClose(String placementId);

    void onInteractAdFullScreenOpenFailed(String placementId, Error error);
}
