package com.jalvator.ads.admanager.wf;

import androidx.annotation.Keep;

/**
 * The state of one slot of AdWaterfall's dynamic AdMob ladder: the instance in it, whether it is
 * protected, and its request outcomes since it took the slot. After 10 requests it asks to move up
 * at 70% fills or more, and down at 30% or less.
 */
@Keep
public class CloudSmithBean {
    private String placementId;
    private int platformId;
    private long instanceId;
    private boolean needProtect;
    private int requestCount;
    private int successCount;
    protected int requestThreshold = 10;
    protected double promoteRatio = 0.7d;
    protected double demoteRatio = 0.3d;

    /** Puts an instance in the slot and starts its count again. */
    public void setInfo(String placementId, int platformId, long instanceId) {
        this.placementId = placementId;
        this.platformId = platformId;
        this.instanceId = instanceId;
        requestCount = 0;
        successCount = 0;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public boolean isNeedProtect() {
        return needProtect;
    }

    public void setNeedProtect(boolean needProtect) {
        this.needProtect = needProtect;
    }

    public void onRequestSuccess() {
        requestCount++;
        successCount++;
    }

    public void onRequestFailed() {
        requestCount++;
    }

    public boolean needLevelUp() {
        return requestCount >= requestThreshold && successCount >= promoteRatio * requestCount;
    }

    public boolean needLevelDown() {
        return requestCount >= requestThreshold && successCount <= demoteRatio * requestCount;
    }
}
