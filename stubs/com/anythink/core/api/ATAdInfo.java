// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
package com.anythink.core.api;

import java.util.Map;

public class ATAdInfo {
    private final String placementId;
    private final int networkFirmId;
    private final double ecpm;
    private final String adsourceId;
    private final Map<String, Object> extInfoMap;

    public ATAdInfo(String placementId, int networkFirmId, double ecpm, String adsourceId, Map<String, Object> extInfoMap) {
        this.placementId = placementId;
        this.networkFirmId = networkFirmId;
        this.ecpm = ecpm;
        this.adsourceId = adsourceId;
        this.extInfoMap = extInfoMap;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }
}
