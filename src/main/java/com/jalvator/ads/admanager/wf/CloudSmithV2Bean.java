package com.jalvator.ads.admanager.wf;

import androidx.annotation.Keep;

/**
 * The state of one try layer (TryLayerManager): as CloudSmithBean, with the request threshold and
 * the promote and demote ratios of the group's settings.
 */
@Keep
public class CloudSmithV2Bean extends CloudSmithBean {
    public void setLevelInfo(int requestThreshold, double promoteRatio, double demoteRatio) {
        this.requestThreshold = requestThreshold;
        this.promoteRatio = promoteRatio;
        this.demoteRatio = demoteRatio;
    }
}
