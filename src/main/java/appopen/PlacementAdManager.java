package appopen;

import app.ads.wrappers.AppOpenAdWrapper;

/**
 * The placement of one app-open handle and the ad it showed last.
 */
public final class PlacementAdManager {
    public String placementId;
    public AppOpenAdWrapper currentAd;
}
