// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
package com.maticoo.sdk.ad.video;

public interface VideoAdListener {
    void onVideoStarted(String placementId);

    void onVideoCompleted(String placementId);
}
