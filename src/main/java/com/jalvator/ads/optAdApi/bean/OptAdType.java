package com.jalvator.ads.optAdApi.bean;

/**
 * Names of the ad type codes (1 banner, 2 interstitial, 3 native, 4 rewarded, 5 app open,
 * 6 rewarded interstitial, 7 mixed banner/native, 8 banner 300x250, 10 video).
 */
public final class OptAdType {
    public static String getAdTypeName(int adType) {
        switch (adType) {
            case 1: return "Banner";
            case 2: return "Interstitial";
            case 3: return "Native";
            case 4: return "Rewarded";
            case 5: return "AppOpen";
            case 6: return "RewardedInterstitial";
            case 7: return "MixBannerNative";
            case 8: return "Banner300";
            case 10: return "Video";
            default: return "Unknown";
        }
    }
}
