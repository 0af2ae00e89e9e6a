package com.jalvator.ads.ad.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import adextra.AdExtraInfo;
import app.bidding.BidResult;
import extra.AdExtraPlatformInfo;

/**
 * One ad instance of a placement rule as the mediation config lists it (network, unit id, price,
 * limits), plus what the loaders note on it while a waterfall runs: the placement it belongs to,
 * its bid, its floor and its position.
 */
@Keep
public class OptAdInfoInner {
    /** How AdWaterfall uses an AdMob instance in its dynamic-price ladder. */
    public enum AdmobDynamicFlag {
        NONE, HIGH, MEDIUM, FLOOR, DYNAMIC, DYNAMIC_TEST
    }

    /** A network instance inside a mediated instance (TradPlus, TopOn, MAX). */
    @Keep
    public static class WrappedInstance {
        @SerializedName("adn_id")
        private int adnId;
        @SerializedName("instance_id")
        private int instanceId;
        @SerializedName("ecpm")
        private double ecpm;

        public int getAdnId() { return adnId; }
        public void setAdnId(int adnId) { this.adnId = adnId; }
        public int getInstanceId() { return instanceId; }
        public void setInstanceId(int instanceId) { this.instanceId = instanceId; }
        public double getEcpm() { return ecpm; }
        public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    }

    @SerializedName("instance_id")
    private long instanceId;
    @SerializedName("platform_id")
    private int platformId;
    @SerializedName("ad_id")
    private String adId;
    @SerializedName("ad_type")
    private int adType;
    @SerializedName("ecpm")
    private double ecpm;
    @SerializedName("precision")
    private int precision;
    @SerializedName("bid_type")
    private int bidType;
    @SerializedName("weight")
    private double weight;
    @SerializedName("cpm_value_weights")
    private double cpmValueWeights;
    @SerializedName("meta_factor")
    private double metaFactor = 1;
    @SerializedName("admob_dynamic_weight")
    private double admobDynamicWeight;
    @SerializedName("ad_expired_time")
    private int adExpiredTime;
    @SerializedName("banner_size")
    private int bannerSize;
    @SerializedName("ad_style")
    private int adStyle;
    @SerializedName("request_retry_interval")
    private Map<String, Integer> requestRetryInterval;
    @SerializedName("request_frequency_interval")
    private RequestFrequencyInterval requestFrequencyInterval;
    @SerializedName("show_frequency_interval")
    private ShowFrequencyInterval showFrequencyInterval;
    @SerializedName("wrapped_instances")
    private List<WrappedInstance> wrappedInstances;

    // Set from the placement when the config is read (PlacementConfig).
    private transient String placementId;
    private transient int placementAdType;
    private transient int placementStrategyMode;
    private transient AdExtraInfo adExtraInfo;
    private transient int csListIndex;

    // Set while loading.
    private transient BidResult bidInfo;
    private transient double cpmValueForFloor;
    private transient double pureEcpm;
    private transient double predictEcpm = -1;
    private transient boolean admobDynamicFloor;
    private transient AdmobDynamicFlag admobDynamicFlag = AdmobDynamicFlag.NONE;
    private transient int index;
    private transient AdExtraPlatformInfo adExtraPlatformInfo;

    public long getInstanceId() { return instanceId; }
    public int getPlatformId() { return platformId; }
    public String getAdId() { return adId; }
    public int getAdType() { return adType; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public int getPrecision() { return precision; }
    public void setPrecision(int precision) { this.precision = precision; }
    public int getBidType() { return bidType; }
    public double getCpmValueWeights() { return cpmValueWeights; }
    public double getAdmobDynamicWeight() { return admobDynamicWeight; }
    public double getMetaFactor() { return metaFactor; }
    public int getAdExpiredTime() { return adExpiredTime; }
    public int getBannerSize() { return bannerSize; }
    public int getAdStyle() { return adStyle; }
    public Map<String, Integer> getRequestRetryInterval() { return requestRetryInterval; }
    public RequestFrequencyInterval getRequestFrequencyInterval() { return requestFrequencyInterval; }
    public ShowFrequencyInterval getShowFrequencyInterval() { return showFrequencyInterval; }
    public List<WrappedInstance> getWrappedInstances() { return wrappedInstances; }

    public String getPlacementId() { return placementId; }
    public int getPlacementAdType() { return placementAdType; }
    public int getPlacementStrategyMode() { return placementStrategyMode; }
    public AdExtraInfo getAdExtraInfo() { return adExtraInfo; }
    public int getCsListIndex() { return csListIndex; }
    public void setCsListIndex(int csListIndex) { this.csListIndex = csListIndex; }

    /** Called by PlacementConfig for every instance of a rule. */
    public void setPlacement(String placementId, int placementAdType, int strategyMode, AdExtraInfo extraInfo, int listIndex) {
        this.placementId = placementId;
        this.placementAdType = placementAdType;
        this.placementStrategyMode = strategyMode;
        this.adExtraInfo = extraInfo;
        this.csListIndex = listIndex;
    }

    public BidResult getBidInfo() { return bidInfo; }
    public void setBidInfo(BidResult bidInfo) { this.bidInfo = bidInfo; }
    public double getCpmValueForFloor() { return cpmValueForFloor; }
    public void setCpmValueForFloor(double cpmValueForFloor) { this.cpmValueForFloor = cpmValueForFloor; }
    public double getPureEcpm() { return pureEcpm; }
    public void setPureEcpm(double pureEcpm) { this.pureEcpm = pureEcpm; }
    public boolean isAdmobDynamicFloor() { return admobDynamicFloor; }
    public void setAdmobDynamicFloor(boolean admobDynamicFloor) { this.admobDynamicFloor = admobDynamicFloor; }
    public AdmobDynamicFlag getAdmobDynamicFlag() { return admobDynamicFlag; }
    public void setAdmobDynamicFlag(AdmobDynamicFlag flag) { this.admobDynamicFlag = flag; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public AdExtraPlatformInfo getAdExtraPlatformInfo() { return adExtraPlatformInfo; }
    public void setAdExtraPlatformInfo(AdExtraPlatformInfo info) { this.adExtraPlatformInfo = info; }

    /** Sets the price AdWaterfall predicts for this instance; a negative value restores the configured eCPM. */
    public void setAndRestorePredictEcpm(double predictEcpm) {
        this.predictEcpm = predictEcpm;
    }

    /** The price to trust: the bid's when there is one, else the predicted, else the configured eCPM. */
    public double getRealEcpm() {
        if (bidInfo != null) {
            return bidInfo.price;
        }
        return predictEcpm >= 0 ? predictEcpm : ecpm;
    }

    /** The real eCPM scaled by the instance weight (a weight of 0 or less counts as 1). */
    public double getWeightEcpm() {
        return weight > 0 ? getRealEcpm() * weight : getRealEcpm();
    }

    /** The bid price scaled by the instance weight, or 0 without a bid. */
    public double getWeightBidEcpm() {
        if (bidInfo == null) {
            return 0;
        }
        return weight > 0 ? bidInfo.price * weight : bidInfo.price;
    }

    public double getReportEcpm() {
        return getRealEcpm();
    }

    public String getRealCurrency() {
        return bidInfo != null ? bidInfo.currency : "USD";
    }

    public int getRealPrecision() {
        return bidInfo != null ? 1 : precision;
    }
}
