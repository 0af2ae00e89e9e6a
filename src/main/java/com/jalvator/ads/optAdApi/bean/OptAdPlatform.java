/*
 * Maps a platform id to a display name with a single switch. Any id not listed, including 0 and
 * negative ids, yields "Unknown" and never null.
 */
package com.jalvator.ads.optAdApi.bean;

/**
 * Names of the ad networks by platform id.
 */
public final class OptAdPlatform {
    private OptAdPlatform() {
    }

    public static String getPlatFormName(int platformId) {
        switch (platformId) {
            case 4: return "AdMob";
            case 6: return "Pangle";
            case 9: return "AppLovin";
            // Id 11 is the one OptAdInfo.isMeta tests, and 4 the one isAdmob tests.
            case 11: return "Facebook";
            case 14: return "Mintegral";
            case 19: return "Bigo";
            case 20: return "Max";
            case 22: return "TradPlus";
            case 26: return "TopOn";
            case 28: return "A4G";
            case 32: return "RekLamup";
            default: return "Unknown";
        }
    }
}
