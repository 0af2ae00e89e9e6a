package com.jalvator.ads.ad.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One ad network of the mediation config: its id, its SDK key ("a#b" when it needs two) and its
 * limits, which apply to every instance of the network that sets none of its own.
 */
@Keep
public class AdnData {
    @SerializedName("adn_id")
    private int adnId;
    @SerializedName("sdk_key")
    private String sdkKey;
    @SerializedName("enabled")
    private boolean enabled = true;
    @SerializedName("consumption_config")
    private Map<String, ConsumptionConfig> consumptionConfig;
    @SerializedName("request_frequency_interval")
    private RequestFrequencyInterval requestFrequencyInterval;
    @SerializedName("request_retry_interval")
    private Map<String, Integer> requestRetryInterval;
    @SerializedName("show_frequency_interval")
    private Map<String, ShowFrequencyInterval> showFrequencyIntervalMap;

    public int getAdnId() { return adnId; }
    public String getSdkKey() { return sdkKey; }
    public boolean isEnabled() { return enabled; }
    public Map<String, ConsumptionConfig> getConsumptionConfig() { return consumptionConfig; }
    public RequestFrequencyInterval getRequestFrequencyInterval() { return requestFrequencyInterval; }
    public Map<String, Integer> getRequestRetryInterval() { return requestRetryInterval; }
    public Map<String, ShowFrequencyInterval> getShowFrequencyIntervalMap() { return showFrequencyIntervalMap; }
}
