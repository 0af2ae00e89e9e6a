/*
 * Gson builds one GroupData per layer object of the config: ad_list becomes the instance list and
 * setting becomes an AdGroupSetting. Absent int keys read as 0 and absent objects or lists as
 * null, so a layer without setting returns null from getAdGroupSetting.
 */
package com.jalvator.ads.ad.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A layer of a placement rule's waterfall: its instances and the try-layer and detection settings.
 */
@Keep
public class GroupData {
    /**
     * The int flags and thresholds are kept as the JSON numbers; the same thresholds feed a
     * CloudSmithV2Bean through setLevelInfo.
     */
    @Keep
    public static class AdGroupSetting {
        @SerializedName("try_layer_enable")
        private int tryLayerEnable;
        @SerializedName("try_layer_indices")
        private List<Integer> tryLayerIndices;
        @SerializedName("request_threshold")
        private int requestThreshold;
        @SerializedName("promote_threshold")
        private int promoteThreshold;
        @SerializedName("demote_threshold")
        private int demoteThreshold;
        @SerializedName("enable_detection")
        private int enableDetection;

        public int getTryLayerEnable() { return tryLayerEnable; }
        public List<Integer> getTryLayerIndices() { return tryLayerIndices; }
        public int getRequestThreshold() { return requestThreshold; }
        public int getPromoteThreshold() { return promoteThreshold; }
        public int getDemoteThreshold() { return demoteThreshold; }
        public int getEnableDetection() { return enableDetection; }
    }

    /**
     * These instances keep their transient placement fields unset until setPlacement is called on
     * each of them.
     */
    @SerializedName("ad_list")
    private List<OptAdInfoInner> adList;
    @SerializedName("setting")
    private AdGroupSetting adGroupSetting;

    public List<OptAdInfoInner> getAdList() { return adList; }
    public AdGroupSetting getAdGroupSetting() { return adGroupSetting; }
}
