/*
 * Gson request body for the mediation init call: tags plus a Dimensions block. The dimensions
 * mirror OptAdSdkConfig's custom dimensions, channel, sub-channel and business values, together
 * with network type, install interval and the lmt flag.
 */
package com.jalvator.ads.optBean.net;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Body of POST /admediation/init: tags and the dimensions the server picks rules by.
 */
@Keep
public class AdConfigReq {
    @Keep
    public static class Dimensions {
        @SerializedName("customs")
        private Map<String, String> customs;
        @SerializedName("network")
        private String network;
        @SerializedName("install_interval")
        private int installInterval;
        /**
         * An int, matching the 1 or 0 that AdIdUtil.getLmt returns.
         */
        @SerializedName("lmt")
        private int lmt;
        @SerializedName("channel")
        private String channel;
        @SerializedName("sub_channel")
        private String subChannel;
        @SerializedName("business_level")
        private int businessLevel;
        @SerializedName("business_consume_amount")
        private double businessConsumeAmount;

        public void setCustoms(Map<String, String> customs) { this.customs = customs; }
        /**
         * Keeps only the enum constant's name, so the JSON holds a plain string; passing null
         * throws NullPointerException here.
         */
        public void setNetwork(NetworkUtils.NetworkType network) { this.network = network.name(); }
        public void setInstallInterval(int installInterval) { this.installInterval = installInterval; }
        public void setLmt(int lmt) { this.lmt = lmt; }
        public void setChannel(String channel) { this.channel = channel; }
        public void setSubChannel(String subChannel) { this.subChannel = subChannel; }
        public void setBusinessLevel(int businessLevel) { this.businessLevel = businessLevel; }
        public void setBusinessConsumeAmount(double amount) { this.businessConsumeAmount = amount; }
    }

    @SerializedName("tags")
    private List<String> tags;
    /**
     * Gson leaves null fields out by default, so a request without setDimensions sends only tags.
     */
    @SerializedName("dimensions")
    private Dimensions dimensions;

    public void setTags(List<String> tags) { this.tags = tags; }
    public void setDimensions(Dimensions dimensions) { this.dimensions = dimensions; }
}
