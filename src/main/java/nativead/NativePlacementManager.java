package nativead;

import app.ads.wrappers.NativeAdWrapper;

/**
 * The placement of one native handle and the ad it showed last.
 */
public final class NativePlacementManager {
    public String placementId;
    public NativeAdWrapper currentAd;
}
