package com.jalvator.ads.optAdApi.bean;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/**
 * What the app is told of a loaded or shown ad: placement, network, ad type (as the Opt* handles
 * number them), price and the scene it is shown for.
 */
public class OptAdInfo {
    private String placementId;
    private String positionId;
    private int platformId;
    private int subPlatformId = -1;
    private int adType;
    private long instanceId;
    private double ecpm;
    private int precision;
    private String currency = "USD";
    private boolean showed;

    /** Takes the placement, network, type and price of a config instance. */
    public void setValueFromInner(OptAdInfoInner inner) {
        if (inner == null) {
            return;
        }
        placementId = inner.getPlacementId();
        platformId = inner.getPlatformId();
        adType = inner.getAdType();
        instanceId = inner.getInstanceId();
        ecpm = inner.getRealEcpm();
        precision = inner.getRealPrecision();
        currency = inner.getRealCurrency();
    }

    public String getPlacementId() { return placementId; }
    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public int getPlatformId() { return platformId; }
    public int getSubPlatformId() { return subPlatformId; }
    public void setSubPlatformId(int subPlatformId) { this.subPlatformId = subPlatformId; }
    public int getAdType() { return adType; }
    public long getInstanceId() { return instanceId; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public int getPrecision() { return precision; }
    public void setPrecision(int precision) { this.precision = precision; }
    public String getCurrency() { return currency; }
    public boolean isShowed() { return showed; }
    public void setShowed(boolean showed) { this.showed = showed; }

    /** True for Meta Audience Network ads, whose eCPM the cache weighs by the instance's meta factor. */
    public boolean isMeta() {
        return platformId == 11;
    }

    /** True when AdMob served the ad, directly or inside a mediated network; its revenue then comes with the ping-back. */
    public boolean isAdmob() {
        return platformId == 4 || subPlatformId == 4;
    }
}
