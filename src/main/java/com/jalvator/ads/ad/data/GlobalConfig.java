/*
 * Gson fills each field from the JSON key named in its @SerializedName, and nothing here checks or
 * defaults them, so any key the config omits leaves its field null. The getters return the
 * deserialized list and map objects themselves, so callers must handle null and see any change
 * made to them through another getter call.
 */
package com.jalvator.ads.ad.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Settings of the mediation config for all networks: the networks kept in test mode and the
 * default limits.
 */
@Keep
public class GlobalConfig {
    @SerializedName("topx_thresholds")
    private List<Double> topxThresholds;
    @SerializedName("test_mode_adn_id")
    private List<Integer> testModeAdnId;
    /**
     * Each ConsumptionConfig is a show-rate rule; a key with no entry gives null from get(),
     * meaning no rule for it.
     */
    @SerializedName("consumption_config")
    private Map<String, ConsumptionConfig> consumptionConfig;
    @SerializedName("request_frequency_interval")
    private RequestFrequencyInterval requestFrequencyInterval;
    /**
     * Values are boxed Integer, so get() on a missing key returns null, and unboxing that into an
     * int throws.
     */
    @SerializedName("request_retry_interval")
    private Map<String, Integer> requestRetryInterval;
    /**
     * OptAdInfoInner reads the same JSON key as a single ShowFrequencyInterval; here it is a map
     * of them.
     */
    @SerializedName("show_frequency_interval")
    private Map<String, ShowFrequencyInterval> showFrequencyIntervalMap;

    public List<Double> getTopxThresholds() { return topxThresholds; }
    public List<Integer> getTestModeAdnId() { return testModeAdnId; }
    public Map<String, ConsumptionConfig> getConsumptionConfig() { return consumptionConfig; }
    public RequestFrequencyInterval getRequestFrequencyInterval() { return requestFrequencyInterval; }
    public Map<String, Integer> getRequestRetryInterval() { return requestRetryInterval; }
    public Map<String, ShowFrequencyInterval> getShowFrequencyIntervalMap() { return showFrequencyIntervalMap; }
}
