package rewardad;

import app.ads.wrappers.RewardedAdWrapper;

/**
 * The placement of one rewarded handle and the ad it showed last.
 */
public final class RewardPlacementManager {
    public String placementId;
    public RewardedAdWrapper currentAd;
}
