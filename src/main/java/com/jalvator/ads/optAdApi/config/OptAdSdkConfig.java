/*
 * Holds the settings an app hands to the ad SDK and the two callbacks it may supply. A Builder
 * writes straight into one config instance, and build hands out that same instance, so the Builder
 * is the only way to set most fields. Channel, sub-channel, media source, campaign, business level
 * and consume amount also have setters on the config itself, so they can change after build.
 * Sub-channel and the last four of those have no Builder setter at all.
 */
package com.jalvator.ads.optAdApi.config;

import com.jalvator.ads.optAdApi.helper.OnIdGotCallback;

import java.util.List;
import java.util.Map;

/**
 * The app's settings for the ad SDK, made with {@link Builder} (AdManager.initSdk).
 */
public class OptAdSdkConfig {
    /** Supplies the device ids instead of the SDK's own lookup. */
    public interface IdCallback {
        /**
         * The result comes back through callback rather than as a return value, so an
         * implementation may answer later or from another thread.
         */
        void getId(OnIdGotCallback callback);
    }

    /** Asked to initialise the SDK again. */
    public interface AssistCallback {
        void reInitSdk();
    }

    private String appId;
    private String appKey;
    private String appName;
    private int appIconId;
    private boolean debug;
    /**
     * Starts empty rather than null, so a config built without setChannel still yields a non-null
     * string; an explicit setChannel(null) on either class still stores null.
     */
    private String channel = "";
    /**
     * Same empty default as channel; only the config's own setSubChannel changes it.
     */
    private String subChannel = "";
    private boolean mute;
    private boolean enableLog;
    private String language;
    private String localConfig;
    private String toponLocalStrategyDir;
    private String tradplusLocalStrategyDir;
    private List<String> filterForegroundActivity;
    private IdCallback idCallback;
    private AssistCallback assistCallback;
    private String adUrl;
    private String adEventUrl;
    /**
     * Null until the config's setMediaSource runs; campaign likewise stays null and the two
     * business values stay 0 until their config setters run.
     */
    private String mediaSource;
    private String campaign;
    private int businessLevel;
    private double businessConsumeAmount;
    private Map<String, String> customDimensions;
    private List<String> tags;
    private boolean loadHourlyControl;
    private boolean disableAutoLoadInBackground;
    private int admobClickLimitCount;
    private int metaClickLimitCount;
    private String userId;

    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getAppName() { return appName; }
    public int getAppIconId() { return appIconId; }
    public boolean isDebug() { return debug; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getSubChannel() { return subChannel; }
    public void setSubChannel(String subChannel) { this.subChannel = subChannel; }
    public boolean isMute() { return mute; }
    public boolean isEnableLog() { return enableLog; }
    public String getLanguage() { return language; }
    public String getLocalConfig() { return localConfig; }
    public String getToponLocalStrategyDir() { return toponLocalStrategyDir; }
    public String getTradplusLocalStrategyDir() { return tradplusLocalStrategyDir; }
    public List<String> getFilterForegroundActivity() { return filterForegroundActivity; }
    public IdCallback getIdCallback() { return idCallback; }
    public AssistCallback getAssistCallback() { return assistCallback; }
    public String getAdUrl() { return adUrl; }
    public String getAdEventUrl() { return adEventUrl; }
    public String getMediaSource() { return mediaSource; }
    public void setMediaSource(String mediaSource) { this.mediaSource = mediaSource; }
    public String getCampaign() { return campaign; }
    public void setCampaign(String campaign) { this.campaign = campaign; }
    public int getBusinessLevel() { return businessLevel; }
    public void setBusinessLevel(int businessLevel) { this.businessLevel = businessLevel; }
    public double getBusinessConsumeAmount() { return businessConsumeAmount; }
    public void setBusinessConsumeAmount(double amount) { this.businessConsumeAmount = amount; }
    public Map<String, String> getCustomDimensions() { return customDimensions; }
    public List<String> getTags() { return tags; }
    public boolean isLoadHourlyControl() { return loadHourlyControl; }
    public boolean isDisableAutoLoadInBackground() { return disableAutoLoadInBackground; }
    public int getAdmobClickLimitCount() { return admobClickLimitCount; }
    public int getMetaClickLimitCount() { return metaClickLimitCount; }
    public String getUserId() { return userId; }

    public static class Builder {
        /**
         * build returns this very object, so Builder calls made after build still change the
         * config already handed out, and building twice yields the same instance.
         */
        private final OptAdSdkConfig config = new OptAdSdkConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }
        public Builder setAppName(String appName) { config.appName = appName; return this; }
        public Builder setAppIconId(int appIconId) { config.appIconId = appIconId; return this; }
        public Builder setDebug(boolean debug) { config.debug = debug; return this; }
        public Builder setChannel(String channel) { config.channel = channel; return this; }
        public Builder setMute(boolean mute) { config.mute = mute; return this; }
        public Builder setEnableLog(boolean enableLog) { config.enableLog = enableLog; return this; }
        public Builder setLanguage(String language) { config.language = language; return this; }
        public Builder setLocalConfig(String localConfig) { config.localConfig = localConfig; return this; }
        public Builder setToponLocalStrategyDir(String dir) { config.toponLocalStrategyDir = dir; return this; }
        public Builder setTradplusLocalStrategyDir(String dir) { config.tradplusLocalStrategyDir = dir; return this; }
        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getFilterForegroundActivity.
         */
        public Builder setFilterForegroundActivity(List<String> names) { config.filterForegroundActivity = names; return this; }
        public Builder setIdCallback(IdCallback idCallback) { config.idCallback = idCallback; return this; }
        public Builder setAdUrl(String adUrl) { config.adUrl = adUrl; return this; }
        public Builder setAdEventUrl(String adEventUrl) { config.adEventUrl = adEventUrl; return this; }

        /**
         * Nothing is checked here: a field never set stays null, 0 or false, so getAppId returns
         * null when setAppId was not called.
         */
        public OptAdSdkConfig build() {
            return config;
        }
    }
}
