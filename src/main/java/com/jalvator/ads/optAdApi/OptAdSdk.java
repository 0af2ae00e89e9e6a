/*
 * Static entry point of the ad SDK; it keeps configuration in the OptAdManager singleton and
 * drives the other singletons from there. The three-argument initialize sets up logging, the cache
 * store, the core and interstitial wrappers, ad ids, local config, the install time and the
 * platforms. loadConfig instead fetches config from the server for the given keys. The setters act
 * only once sdkConfig is set, and a changed channel or sub-channel triggers a config refetch. The
 * remaining methods report events and pass cache removals to each ad cache holder.
 */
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
import ads.config.IdInitListener;
import ads.config.PlatformConfigHolder;
import ads.config.SdkInitializer;
import ads2.AdEventReporter2;
import adevent.AdEventType;
import ad.report.SimpleEvent;
import app.ads2.InterstitialAdWrapper;
import sdk.core.SdkCore;
import ads.config.OptAdManager;
import ad.report.AdEvent;
import eventreport.EventReporter;
import eventreport.ReportExecutor;
import prefs.PrefsStore;
import cache.CacheStore;

public class OptAdSdk {
    /**
     * Init OptAdSDK.
     *
     * @param application application
     * @param sdkConfig   config
     */
    public static void initialize(Application application, OptAdSdkConfig sdkConfig) {
        // Delegates the whole setup to OptAdManager.init, which gets no platform config here,
        // unlike the overload below.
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
        // addAdPlatform and AdPlatformManager.init read it. CacheStore.init must precede the
        // install-time read and write below.
        OptAdManager manager = OptAdManager.getInstance();
        manager.platformConfig = platformConfig;
        manager.ready = true;
        manager.sdkConfig = sdkConfig;
        // Reset to false on every call of this overload, so a second call clears any earlier true
        // value.
        manager.configured = false;
        Context applicationContext = application.getApplicationContext();
        // Verbose logging is only switched on here, never off, so a false flag keeps whatever
        // level was set before.
        if (manager.sdkConfig.isEnableLog()) {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
        }
        CacheStore.init(applicationContext);
        SdkCore.getInstance().init(application, manager.sdkConfig);
        InterstitialAdWrapper.getInstance().init(manager.sdkConfig);
        // With an id callback, the app supplies the advertising and app-set ids itself, and
        // SdkInitializer.startInit runs with the config's debug flag only once they arrive.
        // Without the callback, AdIdUtil collects the ids and reports to IdInitListener.
        if (manager.sdkConfig.getIdCallback() != null) {
            manager.sdkConfig.getIdCallback().getId((gaId, appSetId) -> {
                AdIdUtil.setId(gaId, appSetId);
                SdkInitializer.getInstance().startInit(applicationContext, manager.sdkConfig.isDebug(), true);
            });
        } else {
            AdIdUtil.init(application.getApplicationContext(), new IdInitListener(manager, applicationContext));
        }
        // The local config path is stored first so the loadConfig call that follows can use it; no
        // completion callback is passed.
        AdConfigManager.getInstance().assetPath = manager.sdkConfig.getLocalConfig();
        AdConfigManager.getInstance().loadConfig(applicationContext, null);
        long installTime = 0L;
        // A failed read is swallowed and leaves installTime at 0, so the branch below then writes
        // the current time.
        try {
            installTime = CacheStore.getInstance().getLong(0L, "key_install_interval");
        } catch (Exception e) {
            // ignored
        }
        // first launch: remember the install time
        if (0L == installTime) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Stored in milliseconds since the epoch; later launches read a nonzero value and
                // skip this write.
                CacheStore.getInstance().putLong(currentTimeMillis, "key_install_interval");
            } catch (Exception e) {
                // ignored
            }
        }
        OptAdManager.startModules();
        // Platform setup reads manager.platformConfig, which this method assigned at the top.
        PlatformConfigHolder.getInstance().initPlatforms(application, manager.platformConfig);
        OptAdManager.checkVersionChange(applicationContext);
    }

    /**
     * Initialize SDK immediately.
     *
     * @param application application
     * @param sdkConfig   config
     */
    public static void initializeForcibly(Application application, OptAdSdkConfig sdkConfig) {
        // Calls OptAdManager.init only while sdkConfig is still null, so once it is set, a later
        // call with another config changes nothing.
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
        // Counts as initialized as soon as sdkConfig is set, which loadConfig and activeMax also
        // do without the full setup.
        return OptAdManager.getInstance().sdkConfig != null;
    }

    /**
     * Check if SDK has initialized.
     *
     * @return check if SDK has initialized.
     */
    public static boolean checkInitialize() {
        // Same test as isInitialize.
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
        OptAdManager manager = OptAdManager.getInstance();
        // channel and subChannel are written into the caller's config before it becomes the
        // manager's config.
        sdkConfig.setChannel(channel);
        sdkConfig.setSubChannel(subChannel);
        CacheStore.init(SdkCore.getInstance().getAppContext());
        InterstitialAdWrapper.getInstance().delegate = InterstitialAdWrapper.createInitParams(sdkId, appKey, null, testEnv);
        InterstitialAdWrapper.initSdk(sdkId, appKey, null, testEnv);
        SdkCore.getInstance().applyEnvironment(SdkCore.getInstance().getApplication(), testEnv);
        // The config is assigned after the keys and environment are applied, just before the
        // server fetch that is handed configHandler.
        manager.sdkConfig = sdkConfig;
        AdConfigManager.getInstance().fetchConfig(configHandler);
    }

    public static void addAdPlatform(@NonNull AdPlatform adPlatform) {
        OptAdPlatformConfig platformConfig = OptAdManager.getInstance().platformConfig;
        // When the manager has no platform config yet, the platform is dropped without error, so
        // call this after a platform config exists.
        if (platformConfig != null) {
            platformConfig.addAdPlatform(adPlatform);
        }
    }

    public static void activeMax() {
        try {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
            // Replaces any existing sdkConfig with a default one, so isInitialize returns true
            // afterwards.
            OptAdManager.getInstance().sdkConfig = new OptAdSdkConfig();
            // The platform class is loaded by name. If it is missing, the error is printed and
            // swallowed; if it is not an AdPlatform, nothing happens.
            Class<?> clazz = Class.forName("com.jalvator.ads.adapter.max.MaxPlatform");
            Object object = clazz.newInstance();
            if (object instanceof AdPlatform) {
                ((AdPlatform) object).init(new InitCallback() {
                    // Both outcomes are ignored; the call only starts the platform's own init.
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
        // Requires sdkConfig to be set; with none, the call throws NullPointerException, unlike
        // the setters below, which check for null.
        return OptAdManager.getInstance().sdkConfig.isDebug();
    }

    /**
     * isMute
     *
     * @return mute value
     */
    public static boolean isMute() {
        // Same precondition as isDebug.
        return OptAdManager.getInstance().sdkConfig.isMute();
    }

    public static void setChannel(String channel) {
        OptAdManager manager = OptAdManager.getInstance();
        // A null channel is treated as empty, so the comparison below never runs on null.
        if (channel == null) {
            channel = "";
        }
        // Without a config, the channel is not stored anywhere, so a value set before
        // initialization is lost.
        OptAdSdkConfig sdkConfig = manager.sdkConfig;
        if (sdkConfig != null) {
            // Compared before the write so that only a real change refetches. Starting from "x",
            // setChannel("a") fetches, and a second setChannel("a") does not.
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
            // Same flow as setChannel: null becomes empty, and only a changed value refetches
            // config.
            boolean equals = subChannel.equals(sdkConfig.getSubChannel());
            manager.sdkConfig.setSubChannel(subChannel);
            if (!equals) {
                AdConfigManager.getInstance().fetchConfig(null);
            }
        }
    }

    public static void setBusinessConsumeAmount(double consumeAmount) {
        OptAdSdkConfig sdkConfig = OptAdManager.getInstance().sdkConfig;
        // Ignored while no config exists.
        if (sdkConfig != null) {
            sdkConfig.setBusinessConsumeAmount(consumeAmount);
        }
    }

    public static void setBusinessLevel(int businessLevel) {
        OptAdSdkConfig sdkConfig = OptAdManager.getInstance().sdkConfig;
        // Ignored while no config exists.
        if (sdkConfig != null) {
            sdkConfig.setBusinessLevel(businessLevel);
        }
    }

    public static void setMediaSource(String mediaSource) {
        OptAdManager manager = OptAdManager.getInstance();
        OptAdSdkConfig sdkConfig = manager.sdkConfig;
        if (sdkConfig != null) {
            // The new source is stored before reportCampaign runs, so that report can read it.
            sdkConfig.setMediaSource(mediaSource);
            manager.reportCampaign();
        }
    }

    public static void setCampaign(String campaign) {
        OptAdManager manager = OptAdManager.getInstance();
        OptAdSdkConfig sdkConfig = manager.sdkConfig;
        if (sdkConfig != null) {
            // Same order as setMediaSource: store the value, then report the campaign.
            sdkConfig.setCampaign(campaign);
            manager.reportCampaign();
        }
    }

    /**
     * Immediately report ad info.
     */
    public static void reportImmediately() {
        OptAdManager.getInstance();
        // Does nothing until SdkInitializer.inited is true.
        if (SdkInitializer.getInstance().inited) {
            EventReporter reporter = EventReporter.EventReporterHolder.instance;
            // the waiting events go out now, without the batch-size and 2-minute wait
            ReportExecutor.executor.execute(() -> {
                reporter.lastUploadTime = 0L;
                reporter.flushEvents();
            });
        }
    }

    /**
     * Report register.
     */
    public static void reportRegister(Context context) {
        OptAdManager.getInstance();
        // Without initialization or a context, only the key_need_report_register flag is written
        // instead of reporting.
        if (SdkInitializer.getInstance().inited && context != null) {
            Context applicationContext = context.getApplicationContext();
            SharedPreferences preferences = PrefsStore.getPreferences(applicationContext);
            // A missing preferences object counts as not yet reported, so the event is sent; the
            // flag written afterwards stops later calls from sending it again.
            if (preferences != null ? !preferences.getBoolean("key_has_report_register", false) : true) {
                AdEvent event = new SimpleEvent();
                event.info = AdEventType.REGISTER;
                AdEventReporter2.report(event);
                PrefsStore.putBoolean(applicationContext, "key_has_report_register", true);
            }
        } else {
            PrefsStore.putBoolean(context, "key_need_report_register", true);
        }
    }

    /**
     * Delete caches by platform.
     *
     * @param adPlatform ads platform id.
     */
    public static void removeCaches(int adPlatform) {
        OptAdManager.getInstance();
        // Hands the platform id to each cache holder's removeAdsExceptPlatform; which ads are
        // removed is decided by those holders.
        nativead.NativeCacheManager.getInstance().removeAdsExceptPlatform(adPlatform);
        rewardad.RewardCacheManager.getInstance().removeAdsExceptPlatform(adPlatform);
        interstitial.InterstitialAdCache.getInstance().removeAdsExceptPlatform(adPlatform);
        ads.loader.AdManager.getInstance().removeAdsExceptPlatform(adPlatform);
        appopen.AppOpenAdCache.getInstance().removeAdsExceptPlatform(adPlatform);
        app.ads.loader.AdLoaderManager.getInstance().removeAdsExceptPlatform(adPlatform);
        appopen.AppOpenAdCache.getInstance().removeAdsExceptPlatform(adPlatform);
        ads.load2.AdLoaderManager.getInstance().removeAdsExceptPlatform(adPlatform);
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
        // adsType picks one cache holder; for example, 2 goes to the interstitial cache and 5 to
        // the native cache. Values other than 1 to 7 and 10 match no branch and remove nothing.
        if (2 == adsType) {
            interstitial.InterstitialAdCache.getInstance().removeAdsExceptPlatformInPlacement(adPlatform, placement);
        } else if (5 == adsType) {
            nativead.NativeCacheManager.getInstance().removeAdsExceptPlatformInPlacement(adPlatform, placement);
        } else if (1 == adsType) {
            rewardad.RewardCacheManager.getInstance().removeAdsExceptPlatformInPlacement(adPlatform, placement);
        } else if (3 == adsType) {
            ads.loader.AdManager.getInstance().removeAdsExceptPlatformInPlacement(adPlatform, placement);
        } else if (4 == adsType) {
            appopen.AppOpenAdCache.getInstance().removeAdsExceptPlatformInPlacement(adPlatform, placement);
        } else if (6 == adsType) {
            app.ads.loader.AdLoaderManager.getInstance().removeAdsExceptPlatformInPlacement(adPlatform, placement);
        } else if (7 == adsType) {
            appopen.AppOpenAdCache.getInstance().removeAdsExceptPlatformInPlacement(adPlatform, placement);
        } else if (10 == adsType) {
            ads.load2.AdLoaderManager.getInstance().removeAdsExceptPlatformInPlacement(adPlatform, placement);
        }
    }

    public static void setBaseActivity(Activity activity) {
        // Only the activity's Application is kept, in a SoftReference, so the activity itself is
        // not held and the garbage collector may clear the reference under memory pressure.
        Application application = activity.getApplication();
        SdkCore holder = SdkCore.getInstance();
        holder.applicationRef = new SoftReference<>(application);
        SdkCore.getInstance();
    }

}
