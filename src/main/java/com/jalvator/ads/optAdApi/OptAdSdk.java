package com.jalvator.ads.optAdApi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optUtils.AdIdUtil;

import java.lang.ref.SoftReference;

import adcallback.InitCallback;
import adcallback.InitError;
import ads.config.AdConfigManager;
import adcore.AdPlatformManager;
import ads.config.IdInitListener;
import ads.config.OptAdManager;
import adcore.ReportSettings;
import ad.report.AdEvent;
import adevent.SimpleEvent;
import adid.SdkIdListener;
import appenv.AppContextHolder;
import appinfo.AppInfo;
import appopencache.AppOpenCacheManager;
import bannercache.BannerCacheManager;
import dispatch.EventDispatcher;
import eventreport.EventReporter;
import eventreport.ReportExecutor;
import eventreport.ReportTask;
import eventtype.AdEventType;
import inlinecache.InlineCacheManager;
import interstitialcache.InterstitialCacheManager;
import nativecache.NativeCacheManager;
import prefs.PrefsUtil;
import request.RequestConfig;
import rewardedcache.RewardedCacheManager;
import rewardedinterstitialcache.RewardedInterstitialCacheManager;
import splashcache.SplashCacheManager;
import storage.KeyValueStore;

/**
 * Static entry point. Most setters do nothing until an sdkConfig exists, and isInitialize checks
 * only that sdkConfig is non-null.
 */
public class OptAdSdk {
    /**
     * Init OptAdSDK.
     *
     * @param application application
     * @param sdkConfig   config
     */
    public static void initialize(Application application, OptAdSdkConfig sdkConfig) {
        OptAdManager.getInstance().init(application, sdkConfig);
    }

    /**
     * Set OptAdSDK config.
     *
     * @param application    application
     * @param sdkConfig      config
     * @param platformConfig platformConfig
     */
    public static void initialize(Application application, OptAdSdkConfig sdkConfig, OptAdPlatformConfig platformConfig) {
        // This overload fills the manager fields itself. platformConfig is set first because
        // addAdPlatform and AdPlatformManager.init read it. KeyValueStore.init must precede the
        // install-time read and write below.
        OptAdManager manager = OptAdManager.getInstance();
        manager.platformConfig = platformConfig;
        manager.initialized = true;
        manager.sdkConfig = sdkConfig;
        manager.destroyed = false;
        Context applicationContext = application.getApplicationContext();
        // Only turns logging on. A false value leaves the current level unchanged.
        if (manager.sdkConfig.isEnableLog()) {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
        }
        KeyValueStore.init(applicationContext);
        AppContextHolder.getInstance().init(application, manager.sdkConfig);
        RequestConfig.getInstance().init(manager.sdkConfig);
        // An app-supplied id callback replaces the AdIdUtil lookup. Both paths hand the manager
        // and the application context to their listener.
        if (manager.sdkConfig.getIdCallback() != null) {
            manager.sdkConfig.getIdCallback().getId(new SdkIdListener(manager, applicationContext));
        } else {
            AdIdUtil.init(application.getApplicationContext(), new IdInitListener(manager, applicationContext));
        }
        AdConfigManager.getInstance().localConfig = manager.sdkConfig.getLocalConfig();
        AdConfigManager.getInstance().loadConfig(applicationContext, null);
        long installTime = 0L;
        // A failed read leaves 0, so it is treated as a first launch.
        try {
            installTime = KeyValueStore.getInstance().getLong(0L, "key_install_interval");
        } catch (Exception e) {
            // ignored
        }
        // first launch: remember the install time
        if (0L == installTime) {
            // Written only when no non-zero value was read, so later launches keep the first time.
            // A failed write means the next launch tries again.
            long currentTimeMillis = System.currentTimeMillis();
            try {
                KeyValueStore.getInstance().putLong(currentTimeMillis, "key_install_interval");
            } catch (Exception e) {
                // ignored
            }
        }
        // Platforms are initialised last, after the components and AdPlatformManager have received
        // the platform config.
        OptAdManager.initComponents();
        AdPlatformManager.getInstance().init(application, manager.platformConfig);
        OptAdManager.initPlatforms(applicationContext);
    }

    /**
     * Initialize SDK immediately.
     *
     * @param application application
     * @param sdkConfig   config
     */
    public static void initializeForcibly(Application application, OptAdSdkConfig sdkConfig) {
        // Skipped whenever sdkConfig is already set, including after loadConfig, which also
        // assigns it.
        if (!OptAdSdk.isInitialize()) {
            OptAdManager.getInstance().init(application, sdkConfig);
        }
    }

    /**
     * Check if SDK has initialized.
     *
     * @return check if SDK has initialized.
     */
    public static boolean isInitialize() {
        return OptAdManager.getInstance().sdkConfig != null;
    }

    /**
     * Check if SDK has initialized.
     *
     * @return check if SDK has initialized.
     */
    public static boolean checkInitialize() {
        return OptAdManager.getInstance().sdkConfig != null;
    }

    /**
     * Load config from server.
     *
     * @param sdkId         sdkId
     * @param token         token
     * @param channel       channel
     * @param subChannel    subChannel
     * @param appKey        appKey
     * @param testEnv       testEnv
     * @param sdkConfig     sdkConfig
     * @param configHandler configHandler
     */
    public static void loadConfig(String sdkId, String token, String channel, String subChannel, String appKey, boolean testEnv,
                                  OptAdSdkConfig sdkConfig, Runnable configHandler) {
        // channel and subChannel fill both the request and the report fields of AppInfo. sdkConfig
        // is replaced before the fetch starts.
        OptAdManager manager = OptAdManager.getInstance();
        AppInfo.channel = channel;
        AppInfo.reportChannel = channel;
        AppInfo.subChannel = subChannel;
        AppInfo.reportSubChannel = subChannel;
        // Initialised from AppContextHolder's context, so this depends on the holder already
        // having one.
        KeyValueStore.init(AppContextHolder.getInstance().getContext());
        RequestConfig requestConfig = RequestConfig.getInstance();
        requestConfig.params = RequestConfig.createParams(sdkId, token, appKey, testEnv);
        RequestConfig.applyParams(sdkId, token, appKey, testEnv);
        AppContextHolder.getInstance().updateEnvironment(AppContextHolder.getInstance().getApplicationContext(), testEnv);
        manager.sdkConfig = sdkConfig;
        AdConfigManager.getInstance().fetchConfig(configHandler);
    }

    public static void addAdPlatform(@NonNull AdPlatform adPlatform) {
        // Silently ignored while platformConfig is null.
        OptAdPlatformConfig platformConfig = OptAdManager.getInstance().platformConfig;
        if (platformConfig != null) {
            platformConfig.addAdPlatform(adPlatform);
        }
    }

    public static void activeMax() {
        // Replaces sdkConfig with a default OptAdSdkConfig and forces verbose logging. The
        // platform class is loaded by name, so any failure, including a missing class, is only
        // printed. The init result is ignored.
        try {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
            OptAdManager.getInstance().sdkConfig = new OptAdSdkConfig();
            Class<?> clazz = Class.forName("com.jalvator.ads.adapter.max.MaxPlatform");
            Object object = clazz.newInstance();
            if (object instanceof AdPlatform) {
                ((AdPlatform) object).init(new InitCallback() {
                    @Override
                    public void onInitSuccess(int networkId) {
                        // no op
                    }

                    @Override
                    public void onInitFailure(int networkId, @NonNull InitError error) {
                        // no op
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Get debug mode value.
     *
     * @return debug mode value.
     */
    public static boolean isDebug() {
        // Reads sdkConfig without a null check, so call only after initialize. The same applies to
        // isMute.
        return OptAdManager.getInstance().sdkConfig.isDebug();
    }

    /**
     * isMute
     *
     * @return mute value
     */
    public static boolean isMute() {
        return OptAdManager.getInstance().sdkConfig.isMute();
    }

    public static void setChannel(String channel) {
        OptAdManager manager = OptAdManager.getInstance();
        // A null channel is stored as empty. The value is always stored, but config is refetched
        // only when it differs from the previous one.
        if (channel == null) {
            channel = "";
        }
        OptAdSdkConfig sdkConfig = manager.sdkConfig;
        if (sdkConfig != null) {
            boolean equals = channel.equals(sdkConfig.getChannel());
            manager.sdkConfig.setChannel(channel);
            if (!equals) {
                AdConfigManager.getInstance().fetchConfig(null);
            }
        }
    }

    public static void setSubChannel(String subChannel) {
        OptAdManager manager = OptAdManager.getInstance();
        if (subChannel == null) {
            subChannel = "";
        }
        OptAdSdkConfig sdkConfig = manager.sdkConfig;
        if (sdkConfig != null) {
            boolean equals = subChannel.equals(sdkConfig.getSubChannel());
            manager.sdkConfig.setSubChannel(subChannel);
            if (!equals) {
                AdConfigManager.getInstance().fetchConfig(null);
            }
        }
    }

    public static void setBusinessConsumeAmount(double consumeAmount) {
        OptAdSdkConfig sdkConfig = OptAdManager.getInstance().sdkConfig;
        if (sdkConfig != null) {
            sdkConfig.setBusinessConsumeAmount(consumeAmount);
        }
    }

    public static void setBusinessLevel(int businessLevel) {
        OptAdSdkConfig sdkConfig = OptAdManager.getInstance().sdkConfig;
        if (sdkConfig != null) {
            sdkConfig.setBusinessLevel(businessLevel);
        }
    }

    /**
     * There is no change check, so every call notifies the manager of an attribution change.
     */
    public static void setMediaSource(String mediaSource) {
        OptAdManager manager = OptAdManager.getInstance();
        OptAdSdkConfig sdkConfig = manager.sdkConfig;
        if (sdkConfig != null) {
            sdkConfig.setMediaSource(mediaSource);
            manager.onAttributionChanged();
        }
    }

    public static void setCampaign(String campaign) {
        OptAdManager manager = OptAdManager.getInstance();
        OptAdSdkConfig sdkConfig = manager.sdkConfig;
        if (sdkConfig != null) {
            sdkConfig.setCampaign(campaign);
            manager.onAttributionChanged();
        }
    }

    /**
     * Immediately report ad info.
     */
    public static void reportImmediately() {
        OptAdManager.getInstance();
        // Does nothing when reporting is disabled. Otherwise the task goes to ReportExecutor
        // instead of running on the caller's thread.
        if (ReportSettings.getInstance().enabled) {
            EventReporter reporter = EventReporter.Holder.INSTANCE;
            ReportTask task = new ReportTask(reporter, 0);
            ReportExecutor.EXECUTOR.execute(task);
        }
    }

    /**
     * Report register.
     */
    public static void reportRegister(Context context) {
        OptAdManager.getInstance();
        // REGISTER is sent at most once. The flag is written after dispatch, and missing
        // preferences count as not yet reported. When reporting is off, a need-report flag is
        // stored instead.
        if (ReportSettings.getInstance().enabled && context != null) {
            Context applicationContext = context.getApplicationContext();
            SharedPreferences preferences = PrefsUtil.getPreferences(applicationContext);
            if (preferences != null ? !preferences.getBoolean("key_has_report_register", false) : true) {
                AdEvent event = new SimpleEvent();
                event.eventType = AdEventType.REGISTER;
                EventDispatcher.dispatch(event);
                PrefsUtil.putBoolean(applicationContext, "key_has_report_register", true);
            }
        } else {
            PrefsUtil.putBoolean(context, "key_need_report_register", true);
        }
    }

    /**
     * Delete caches by platform.
     *
     * @param adPlatform ads platform id.
     */
    public static void removeCaches(int adPlatform) {
        OptAdManager.getInstance();
        // Removes this platform's entries from every format cache.
        NativeCacheManager.getInstance().removeCaches(adPlatform);
        RewardedCacheManager.getInstance().removeCaches(adPlatform);
        InterstitialCacheManager.getInstance().removeCaches(adPlatform);
        BannerCacheManager.getInstance().removeCaches(adPlatform);
        SplashCacheManager.getInstance().removeCaches(adPlatform);
        InlineCacheManager.getInstance().removeCaches(adPlatform);
        AppOpenCacheManager.getInstance().removeCaches(adPlatform);
        RewardedInterstitialCacheManager.getInstance().removeCaches(adPlatform);
    }

    /**
     * Delete caches by platform and cache type and placement.
     *
     * @param adPlatform adPlatform
     * @param adsType    adsType
     * @param placement  placement
     */
    public static void removeCaches(int adPlatform, int adsType, String placement) {
        OptAdManager.getInstance();
        // Each adsType value selects one cache manager. Values other than 1 to 7 and 10 remove
        // nothing.
        if (2 == adsType) {
            InterstitialCacheManager.getInstance().removeCache(adPlatform, placement);
        } else if (5 == adsType) {
            NativeCacheManager.getInstance().removeCache(adPlatform, placement);
        } else if (1 == adsType) {
            RewardedCacheManager.getInstance().removeCache(adPlatform, placement);
        } else if (3 == adsType) {
            BannerCacheManager.getInstance().removeCache(adPlatform, placement);
        } else if (4 == adsType) {
            SplashCacheManager.getInstance().removeCache(adPlatform, placement);
        } else if (6 == adsType) {
            InlineCacheManager.getInstance().removeCache(adPlatform, placement);
        } else if (7 == adsType) {
            AppOpenCacheManager.getInstance().removeCache(adPlatform, placement);
        } else if (10 == adsType) {
            RewardedInterstitialCacheManager.getInstance().removeCache(adPlatform, placement);
        }
    }

    public static void setBaseActivity(Activity activity) {
        // Only the Application is kept, through a SoftReference, so the activity is not retained.
        // The reference may be cleared under memory pressure.
        Application application = activity.getApplication();
        AppContextHolder holder = AppContextHolder.getInstance();
        holder.applicationRef = new SoftReference<>(application);
        AppContextHolder.getInstance();
    }

}
