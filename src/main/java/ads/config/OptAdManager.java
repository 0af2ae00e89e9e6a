/*
 * Runs the ad SDK's startup through a lazily created singleton and reports attribution and version
 * changes. init stores the config, sets up logging, CacheStore, the core, activity tracking and
 * the interstitial wrapper, then starts ID retrieval, whose callback starts SdkInitializer. It
 * then loads the placement config, records a first-launch time, creates the managers, and builds
 * an OptAdPlatformConfig from the enabled networks before initializing them. CacheStore is
 * initialized before any read of it in init, and reportCampaign and checkVersionChange also depend
 * on it being ready.
 */
package ads.config;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optAdApi.helper.OnIdGotCallback;
import com.jalvator.ads.optUtils.AdIdUtil;

import java.util.HashMap;
import java.util.Map;

import ads.placement.PlacementConfig;
import ad.report.AttributionEvent;
import ad.report.BareEvent;
import adevent.AdEventType;
import ads2.AdEventReporter2;
import app.ads2.InterstitialAdWrapper;
import app.bridge.AdPlatformUtils;
import cache.CacheStore;
import app.support.AdHelper;
import sdk.core.SdkCore;
import lifecycle.ActivityStack;

public final class OptAdManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    public static volatile OptAdManager instance;

    public static OptAdManager getInstance() {
        if (instance == null) {
            synchronized (OptAdManager.class) {
                if (instance == null) {
                    instance = new OptAdManager();
                }
            }
        }
        return instance;
    }


    public OptAdSdkConfig sdkConfig;                                                    // sdk 配置
    public OptAdPlatformConfig platformConfig;                                        // 平台配置
    public boolean ready = false;
    /**
     * Reset to false at the start of every init call.
     */
    public boolean configured = false;
    public boolean appMuteApplied = false;


    /**
     * True only when PlatformConfigHolder holds a platform for this network id and that platform
     * reports a successful init; an unknown id gives false.
     */
    public static boolean isPlatformInitialized(int adNetworkName) {
        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(adNetworkName);
        return adPlatform != null && adPlatform.isInitSucceed();
    }


    /**
     * Sends one CUSTOMER_CHANNEL attribution event when the campaign or media source differs from
     * its cached copy, and caches each new value. Nothing happens when both values are empty or
     * sdkConfig is null. Example: cached campaign "a", config campaign "b" and the same media
     * source: only the campaign is rewritten, and a single event carries both values.
     */
    public final void reportCampaign() {
        if (sdkConfig != null) {
            String mediaSource = sdkConfig.getMediaSource();
            String campaign = sdkConfig.getCampaign();
            if (!TextUtils.isEmpty(mediaSource) || !TextUtils.isEmpty(campaign)) {
                boolean campaignChange = false;
                if (!CacheStore.getString("key_campaign").equals(campaign)) {
                    CacheStore.putString("key_campaign", campaign);
                    campaignChange = true;
                }

                boolean mediaSourceChange = false;
                if (!CacheStore.getString("key_media_source").equals(mediaSource)) {
                    CacheStore.putString("key_media_source", mediaSource);
                    mediaSourceChange = true;
                }

                if (campaignChange || mediaSourceChange) {
                    AttributionEvent event = new AttributionEvent();
                    event.info = AdEventType.CUSTOMER_CHANNEL;
                    event.mediaSource = mediaSource;
                    event.returnValue = campaign;
                    AdEventReporter2.report(event);
                }
            }
        }
    }


    /*
     * 初始化 sdk
     *
     * @param application
     * @param sdkConfig
     */
    public final void init(Application application, OptAdSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        this.configured = false;

        final Context context = application.getApplicationContext();

        // 打印log
        if (this.sdkConfig.isEnableLog()) {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
        }

        // 0. sp
        CacheStore.init(context);

        // 1. 初始化Core
        SdkCore.getInstance().init(application, this.sdkConfig);
        ActivityStack.Holder.INSTANCE.register(application);

        InterstitialAdWrapper.getInstance().init(this.sdkConfig);

        // 2. 初始化id
        if (this.sdkConfig.getIdCallback() != null) {
            // The app-supplied callback path stores both IDs itself and passes true as startInit's
            // third argument; the fallback lets AdIdUtil fetch them and passes false. In both
            // cases startInit runs from a callback, so it can finish after init returns.
            this.sdkConfig.getIdCallback().getId(new OnIdGotCallback() {
                @Override
                public void onIdGot(String gaId, String appSetId) {
                    AdIdUtil.setId(gaId, appSetId);
                    SdkInitializer.getInstance().startInit(context, OptAdManager.this.sdkConfig.isDebug(), true);
                }
            });
        } else {
            AdIdUtil.init(application.getApplicationContext(), new AdIdUtil.InitListener() {
                @Override
                public void onInitEnd() {
                    SdkInitializer.getInstance().startInit(context, OptAdManager.this.sdkConfig.isDebug(), false);
                }
            });
        }
        // 3. 拉取广告配置
        AdConfigManager.getInstance().assetPath = this.sdkConfig.getLocalConfig();
        // The asset path is set before loadConfig, which reads it. Step 6 reads
        // AdConfigManager.config right afterwards; if it is still null there, no platform config
        // is built.
        AdConfigManager.getInstance().loadConfig(context, null);
        // 4. 安装间隔
        long installInterval = 0;
        try {
            installInterval = CacheStore.getInstance().getLong(0L, "key_install_interval");
        } catch (Exception e) {
        }

        // A stored 0 means no first-launch time yet, or a failed read, so the current wall-clock
        // time is saved. Later launches read a non-zero value and keep it.
        if (0 == installInterval) {
            long installTime = System.currentTimeMillis();
            try {
                CacheStore.getInstance().putLong(installTime, "key_install_interval");
            } catch (Exception e) {
            }
        }

        // 5. 启动各个module
        startModules();

        // 6. 初始化广告平台
        final PlacementConfig placementConfig = AdConfigManager.getInstance().config;

        if (null != placementConfig) {
            HashMap<Integer, AdnData> adnDataMap = placementConfig.adnDataMap;
            HashMap<Integer, Boolean> adnEnabledMap = placementConfig.adnEnabledMap;

            if (null != adnDataMap && null != adnEnabledMap) {
                OptAdPlatformConfig.Builder platformBuilder = new OptAdPlatformConfig.Builder();

                // A network is added only if its id is a key in adnEnabledMap (whatever Boolean it
                // maps to), its AdnData is non-null, and AdPlatformUtils returns a platform for
                // it.
                for (Map.Entry<Integer, AdnData> item : adnDataMap.entrySet()) {
                    Integer adnName = item.getKey();
                    if (!adnEnabledMap.containsKey(adnName)) {
                        continue;
                    }

                    AdnData adnData = item.getValue();
                    if (null == adnData) {
                        continue;
                    }

                    String adSdkKey = adnData.getSdkKey();
                    AdPlatform adPlatform = AdPlatformUtils.createAdPlatform(adnName, adSdkKey);
                    if (null != adPlatform) {
                        platformBuilder.addAdPlatform(adPlatform);
                    }
                }

                this.platformConfig = platformBuilder.build();
            }
        }

        // Runs even when no config was built. It then passes whatever platformConfig holds, which
        // is null on a first init where step 6 was skipped.
        PlatformConfigHolder.getInstance().initPlatforms(application, platformConfig);

        // 7. 检查版本
        checkVersionChange(context);
    }

    /**
     * Creates the cache, loader and show managers in this fixed order.
     */
    public static void startModules() {
        // The return values are discarded; only the calls and their order matter here.
        appopen.AppOpenAdCache.getInstance();
        ads.loader.AdManager.getInstance();
        interstitial.InterstitialAdCache.getInstance();
        nativead.NativeCacheManager.getInstance();
        rewardad.RewardCacheManager.getInstance();

        ads.load2.AdLoaderManager.getInstance();
        ads.load.AdShowManager.getInstance();
        app.ads.loader.AdLoaderManager.getInstance();
    }

    // 检查版本变化
    public static void checkVersionChange(Context context) {
        // 获得系统版本
        boolean versionChange = false;
        // Compares four values with their cached copies: API level, release string, app version
        // name and the SDK version literal. Each changed value is rewritten, and a single
        // UPDATE_VERSION event is sent if any changed. On a first run every cached value is empty
        // or 0, so the event fires.
        int newApiLevel = Build.VERSION.SDK_INT;
        String newCorVersion = Build.VERSION.RELEASE;
        String versionName = AdHelper.getVersionName(context);

        // 系统版本
        int lastApiLevel = 0;
        try {
            // A failed read leaves 0, which counts as a change and causes the level to be
            // rewritten.
            lastApiLevel = CacheStore.getInstance().getInt(0, "key_api_level");
        } catch (Exception e) {
        }

        //系统版本号
        String lastCorVersion = CacheStore.getString("key_system_version");

        //应用版本
        String lastVersion = CacheStore.getString("key_app_version");

        //sdk version
        String sdkVersion = CacheStore.getString("key_sdk_version");

        if (newApiLevel != lastApiLevel) {
            versionChange = true;
            try {
                CacheStore.getInstance().putInt(newApiLevel, "key_api_level");
            } catch (Exception e) {
            }
        }

        if (!lastCorVersion.equals(newCorVersion)) {
            versionChange = true;
            CacheStore.putString("key_system_version", newCorVersion);
        }

        if (!lastVersion.equals(versionName)) {
            versionChange = true;
            CacheStore.putString("key_app_version", versionName);
        }
        if (!sdkVersion.equals("2.9.1.11")) {
            versionChange = true;
            CacheStore.putString("key_sdk_version", "2.9.1.11");
        }

        if (versionChange) {
            BareEvent event = new BareEvent();
            event.info = AdEventType.UPDATE_VERSION;
            AdEventReporter2.report(event);
        }
    }


}
