package com.jalvator.ads.optAdApi.bean;

/**
 * Names of the ad types as the Opt* handles number them (getAdType).
 */
public final class OptAdType {
    private OptAdType() {
    }

    public static String getAdTypeName(int adType) {
        switch (adType) {
            case 1: return "Banner";
            case 2: return "Interstitial";
            case 3: return "Native";
            case 4: return "Rewarded";
            case 5: return "AppOpen";
            case 6: return "RewardedInterstitial";
            case 7: return "MixBannerNative";
            case 8: return "Banner300x250";
            case 10: return "Video";
            default: return "Unknown";
        }
    }
}
