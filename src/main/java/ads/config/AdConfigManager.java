/*
 * Holds the process-wide ad placement config and keeps it current. A config comes from the cached
 * server reply when that reply was stored under the same app version, otherwise from a bundled
 * JSON asset, and it is refreshed from the server after three hours or after a version change.
 * loadConfig and getPlacementRule trigger these loads, while fetchConfig and AdConfigCallback send
 * the request, store a good reply and answer the ConfigListeners waiting in pendingListeners. The
 * requesting flag lets only one request run at a time, and the queue's monitor keeps queueing and
 * answering from interleaving.
 */
package ads.config;

import android.content.Context;
import android.text.TextUtils;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.helper.OptLoaderHelper;
import com.jalvator.ads.optBean.net.AdConfigReq;
import com.jalvator.ads.optBean.net.AdConfigRsp;
import com.jalvator.ads.optBean.net.AdPlacementData;
import com.jalvator.ads.optUtils.AdIdUtil;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;


import app.support.AdHelper;

import app.bridge.AdPlatformUtils;

import lifecycle.ActivityStack;

import ads.placement.PlacementConfig;

import sdk.core.SdkCore;

import ad.control.AdRuleHelper;

import cache.CacheStore;

import request.BidResponseCallback;

import ad.relay.AdapterCache;

import ads.bid.BidClient;

import app.handler.HandlerHelper;

import com.google.gson.Gson;
import network.NetworkTypeUtils;

import com.google.gson.reflect.TypeToken;

import ads2.AdEventReporter2;

import adevent.AdEventType;

import ad.report.AdEvent;
import ad.report.SimpleEvent;

public final class AdConfigManager {

    public static volatile AdConfigManager instance;
    /**
     * True from the moment a request is sent until answerPendingListeners or
     * AdConfigCallback.onFailure resets it.
     */
    public volatile AtomicBoolean requesting;
    /**
     * Null until a cached, bundled or fetched config has been read; each load replaces the whole
     * object.
     */
    public volatile PlacementConfig config = null;
    /**
     * Listeners waiting for a load result, each polled off once when answered; the queue also
     * serves as the lock for queueing and answering.
     */
    public final ConcurrentLinkedQueue<ConfigListener> pendingListeners;
    /**
     * Asset file name of the bundled config; when it is empty, loadConfigFromAssets does nothing.
     */
    public String assetPath;

    /**
     * The cached response is only reused when the stored version key equals the current version
     * name. Otherwise, or when the cache holds no config data, the bundled asset is loaded.
     */
    public final void restoreCachedConfig(Context context) {
        String versionName = AdHelper.getVersionName(context);
        if (!CacheStore.getString("key_config_loaded_app_version").equals(versionName)) {
            loadConfigFromAssets(context);
        } else {
            AdConfigRsp rsp = (AdConfigRsp) CacheStore.getObject(AdConfigRsp.class, "key_ad_request_data");
            if (rsp != null && rsp.getAdConfigData() != null) {
                config = new PlacementConfig(rsp, false);
            } else {
                loadConfigFromAssets(context);
            }
        }
    }


    /**
     * Parses the asset with Gson into an AdConfigRsp and wraps it with the flag true, whereas
     * fetched and cached replies are wrapped with false. A read or parse error leaves config
     * unchanged.
     */
    public final void loadConfigFromAssets(Context context) {
        if (TextUtils.isEmpty(assetPath)) {
            return;
        }

        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(context.getAssets().open(assetPath));
            config = new PlacementConfig(new Gson().fromJson(reader,
                    TypeToken.get(AdConfigRsp.class)), true);
        } catch (Exception ignored) {
        } finally {
            // Closed in every case, so the asset stream is released even when parsing fails.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    public AdConfigManager() {
        new ArrayList<>();
        requesting = new AtomicBoolean(false);
        pendingListeners = new ConcurrentLinkedQueue<>();
    }

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The config is refreshed after an app version change or when the last request is older than three hours.
     */
    public static boolean needsRefresh(Context context) {
        String versionName = AdHelper.getVersionName(context);
        boolean versionChanged = !CacheStore.getString("key_config_loaded_app_version").equals(versionName);
        long lastRequestTime;
        try {
            // A missing or unreadable time counts as 0, which lies far more than three hours back
            // and so forces a refresh.
            lastRequestTime = CacheStore.getInstance().getLong(0L, "key_ad_request_time");
        } catch (Exception e) {
            lastRequestTime = 0L;
        }
        boolean expired = System.currentTimeMillis() - lastRequestTime > 10800000L;
        return versionChanged || expired;
    }

    /**
     * Builds the targeting request from the SDK config, the current network and the cached install
     * time; null custom dimensions or tags are sent as an empty map or list.
     */
    public static AdConfigReq buildAdConfigRequest() {
        AdConfigReq req = new AdConfigReq();
        AdConfigReq.Dimensions dimensions = new AdConfigReq.Dimensions();
        req.setDimensions(dimensions);
        Map<String, String> customMap = OptAdManager.getInstance().sdkConfig.getCustomDimensions();
        if (customMap == null) {
            dimensions.setCustoms(new HashMap<String, String>(0));
        } else {
            dimensions.setCustoms(customMap);
        }
        List<String> tags = OptAdManager.getInstance().sdkConfig.getTags();
        if (tags == null) {
            req.setTags(Collections.emptyList());
        } else {
            req.setTags(tags);
        }
        dimensions.setNetwork(NetworkTypeUtils.getNetworkType(SdkCore.getInstance().getAppContext()));
        long installTimeMs;
        try {
            installTimeMs = CacheStore.getInstance().getLong(0L, "key_install_interval");
        } catch (Exception ex) {
            installTimeMs = 0;
        }
        // Only a positive stored time sets the install interval, in whole days: for a time stored
        // 3 days and 5 hours ago, integer division by 86400000 gives 3.
        if (installTimeMs > 0) {
            long now = System.currentTimeMillis();
            long installTime;
            try {
                installTime = CacheStore.getInstance().getLong(0L, "key_install_interval");
            } catch (Exception ex) {
                installTime = 0;
            }
            dimensions.setInstallInterval((int) ((now - installTime) / (1000L * 60 * 60 * 24)));
        }
        dimensions.setLmt(AdIdUtil.getLmt());
        dimensions.setChannel(OptAdManager.getInstance().sdkConfig.getChannel());
        dimensions.setSubChannel(OptAdManager.getInstance().sdkConfig.getSubChannel());
        dimensions.setBusinessLevel(OptAdManager.getInstance().sdkConfig.getBusinessLevel());
        dimensions.setBusinessConsumeAmount(OptAdManager.getInstance().sdkConfig.getBusinessConsumeAmount());
        return req;
    }


    /**
     * Registers a platform for each network in adnDataMap whose id is also a key in adnEnabledMap,
     * with only the key checked and not its value, that has data and is not registered yet. Each
     * new platform's cached adapter, if there is one, gets onSdkInit with the application. A
     * test-mode id list from the global config then narrows the set.
     */
    public static void applyAdPlatforms(AdConfigManager manager) {
        PlacementConfig placementConfig = manager.config;
        if (placementConfig == null) {
            return;
        }
        HashMap<Integer, AdnData> platformConfigs = placementConfig.adnDataMap;
        HashMap<Integer, Boolean> activeMap = placementConfig.adnEnabledMap;
        if (platformConfigs != null && activeMap != null) {
            for (Map.Entry<Integer, AdnData> entry : platformConfigs.entrySet()) {
                Integer platformId = entry.getKey();
                if (!activeMap.containsKey(platformId)) {
                    continue;
                }

                AdnData adnData = entry.getValue();
                if (adnData == null) {
                    continue;
                }

                String appId = adnData.getSdkKey();
                // Registered platforms are left untouched, so a later call after a refresh only
                // adds networks that are new.
                if (PlatformConfigHolder.getInstance().getAdPlatform(platformId) == null) {
                    AdPlatform platform = AdPlatformUtils.createAdPlatform(platformId, appId);
                    if (platform != null) {
                        PlatformConfigHolder holder = PlatformConfigHolder.getInstance();
                        if (holder.platformConfig == null) {
                            // Created on demand because initPlatforms may not have run yet.
                            holder.platformConfig = new OptAdPlatformConfig();
                        }
                        holder.platformConfig.addAdPlatform(platform);
                        BaseActualAdAdapter adapter = AdapterCache.getAdapter(platform.getAdPlatformId());
                        if (adapter != null) {
                            adapter.onSdkInit(SdkCore.getInstance().getApplication());
                        }
                    }
                }
            }

            GlobalConfig globalConfig = getInstance().getGlobalConfig();
            if (globalConfig != null && globalConfig.getTestModeAdnId() != null) {
                // Any non-empty test list switches logging to verbose.
                if (!globalConfig.getTestModeAdnId().isEmpty()) {
                    AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
                }
                // In test mode only the listed ad networks are kept
                PlatformConfigHolder holder = PlatformConfigHolder.getInstance();
                List<Integer> testModeAdnId = globalConfig.getTestModeAdnId();
                OptAdPlatformConfig platformConfig = holder.platformConfig;
                if (platformConfig != null && platformConfig.getAdPlatforms() != null
                        && testModeAdnId != null && !testModeAdnId.isEmpty()) {
                    // Ids are collected first and removed afterwards, since removing inside the
                    // index loop would shift later entries and skip some; e.g. platforms 1, 2 and
                    // 3 with test list [2] lose 1 and 3.
                    ArrayList<Integer> removedIds = new ArrayList<>();
                    for (int i = 0; i < holder.platformConfig.getAdPlatforms().size(); i++) {
                        int keyAt = holder.platformConfig.getAdPlatforms().keyAt(i);
                        if (!testModeAdnId.contains(keyAt)) {
                            removedIds.add(Integer.valueOf(keyAt));
                        }
                    }
                    for (Integer removedId : removedIds) {
                        int intValue = removedId;
                        holder.platformConfig.removeAdPlatform(intValue);
                    }
                }
            }
        }
    }

    /**
     * Null when no config is held or the id has no entry.
     */
    public final AdnData getAdnData(int adnId) {
        if (config != null) {
            return config.adnDataMap.get(adnId);
        }
        return null;
    }

    /**
     * Queues the listener, then tries the cache or the asset. With a config in hand, every queued
     * listener is told success at once, even when a refresh starts alongside. Without one, a
     * server request is sent with AdConfigCallback unless one is already running, and the listener
     * waits in the queue for the reply. The whole method holds the queue's lock, so
     * answerPendingListeners cannot run between the queueing and the checks.
     */
    public final void loadConfig(Context context, ConfigListener listener) {
        synchronized (pendingListeners) {
            if (listener != null) {
                pendingListeners.add(listener);
            }
            if (config == null) {
                restoreCachedConfig(context);
            }
            if (config != null) {
                if (needsRefresh(context)) {
                    // With hourly control on, the app in front and isTopOfHour true, the refresh
                    // is posted for later instead of being sent now.
                    if (OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                            && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
                        // nextInt(39) + 2 gives 2 to 40 minutes, held in milliseconds; e.g. 10
                        // yields 12 * 60000 = 720000. Debug mode uses a fixed 20 seconds instead.
                        final long delayMinutes = (new Random().nextInt(39) + 2) * 60 * 1000L;
                        HandlerHelper.postDelayedTask(AdHelper.isDebugMode() ? 20 * 1000L : delayMinutes,
                                new ConfigRefreshTask(this));
                    } else {
                        fetchConfig(null);
                    }
                }
                ConfigListener pending;
                while ((pending = pendingListeners.poll()) != null) {
                    pending.onLoadSuccess();
                }
            } else {
                // When a request is already running, nothing new is sent and the listener is
                // answered when that request completes.
                if (requesting.compareAndSet(false, true)) {
                    BidClient adSource = BidClient.getInstance();
                    AdConfigReq body = buildAdConfigRequest();
                    BidClient.enqueue(adSource.api.requestConfig(body), new AdConfigCallback(this));
                }
            }
        }
    }

    /**
     * Returns the rule for the placement under the current network type, or null when no config is
     * available. A refresh is started the same way as in loadConfig, but the current config is
     * used without waiting for it.
     */
    public final AdPlacementData.AdPlacementRule getPlacementRule(Context context,
                                                                  String placementId) {
        if (config == null) {
            restoreCachedConfig(context);
        }
        if (config == null) {
            // With nothing from cache or asset, a fetch is started, and if config is still null
            // afterwards the method returns null.
            fetchConfig(null);
        }
        if (config != null) {
            if (needsRefresh(context)) {
                if (OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                        && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
                    final long delayMinutes = (new Random().nextInt(39) + 2) * 60 * 1000L;
                    HandlerHelper.postDelayedTask(AdHelper.isDebugMode() ? 20 * 1000L : delayMinutes,
                            new Runnable() {
                                @Override
                                public void run() {
                                    fetchConfig(null);
                                }
                            });
                } else {
                    fetchConfig(null);
                }
            }
            return config.getPlacementRule(placementId, NetworkTypeUtils.getNetworkType(context));
        }

        return null;
    }

    public final GlobalConfig getGlobalConfig() {
        if (config != null) {
            return config.globalConfig;
        }
        return null;
    }

    /**
     * Does nothing while a request is in flight. The callback may be null and runs after success
     * or failure, before the flag is cleared. Queued ConfigListeners are answered when it completes.
     */
    public final void fetchConfig(final Runnable callback) {
        if (requesting.compareAndSet(false, true)) {
            BidClient adSource = BidClient.getInstance();
            AdConfigReq request = buildAdConfigRequest();
            BidClient.enqueue(adSource.api.requestConfig(request), new BidResponseCallback() {
                @Override
                public final void onSuccess(Object o) {
                    AdConfigRsp rsp = (AdConfigRsp) o;
                    // Code 10004 only moves the stored request time; other replies replace config
                    // only when they succeed with at least one placement, otherwise the held
                    // config stays.
                    if (rsp != null && rsp.getCode() == 10004) {
                        // Backdate the request time so the next refresh happens in one to five minutes
                        double r = Math.random() * 240000.0d;
                        long r2 = 10800000 - ((long) (new Double(r).intValue() + 60000));
                        try {
                            CacheStore.getInstance().putLong(System.currentTimeMillis() - r2, "key_ad_request_time");
                        } catch (Exception ignored) {
                        }
                    } else if (rsp != null && rsp.isSuccess() && rsp.getAdConfigData() != null
                            && rsp.getAdConfigData().getPlacements() != null
                            && !rsp.getAdConfigData().getPlacements().isEmpty()) {
                        config = new PlacementConfig(rsp, false);
                        CacheStore.putObject(rsp, "key_ad_request_data");
                        long now = System.currentTimeMillis();

                        try {
                            // The stored time restarts the three-hour window that needsRefresh
                            // checks.
                            CacheStore.getInstance().putLong(now, "key_ad_request_time");
                        } catch (Exception ignored) {
                        }

                        Context context = SdkCore.getInstance().getAppContext();
                        AdRuleHelper.clearStaleFrequencyData(context, config);
                        // Storing the version lets restoreCachedConfig reuse this cached reply
                        // after a restart under the same app version.
                        CacheStore.putString("key_config_loaded_app_version", AdHelper.getVersionName(context));

                        AdEvent adEvent = new SimpleEvent();
                        adEvent.info = AdEventType.UPDATE_CONFIG;
                        AdEventReporter2.report(adEvent);
                        OptLoaderHelper.resetAllAutoLoader();

                        if (!OptAdManager.getInstance().ready) {
                            // Platforms are registered here only while OptAdManager is not ready.
                            applyAdPlatforms(AdConfigManager.this);
                        }
                    }

                    if (callback != null) {
                        callback.run();
                    }
                    // Also runs for replies that are not stored, so waiting listeners are answered
                    // either way.
                    answerPendingListeners();
                }

                @Override
                public final void onFailure() {
                    if (callback != null) {
                        callback.run();
                    }
                    // On failure listeners are answered by whether an older config is held, not
                    // failed outright.
                    answerPendingListeners();
                }
            });
        }
    }

    /**
     * Tells each queued listener whether a config is held, then clears the request flag; under the
     * lock loadConfig queues with, so no listener is queued in between.
     */
    void answerPendingListeners() {
        synchronized (pendingListeners) {
            ConfigListener pending;
            while ((pending = pendingListeners.poll()) != null) {
                if (config != null) {
                    pending.onLoadSuccess();
                } else {
                    pending.onLoadFailed();
                }
            }
            // Cleared inside the lock so that a loadConfig waiting on it sees the flag down and
            // can send its own request.
            requesting.set(false);
        }
    }

    /**
     * Result callback for loadConfig; each queued registration receives one of the two calls.
     */
    public interface ConfigListener {
        void onLoadSuccess();

        void onLoadFailed();
    }
}
