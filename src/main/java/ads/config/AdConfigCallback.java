/*
 * Handles the reply to the config request that AdConfigManager.loadConfig sends when it holds no
 * config. A code of 10004 only backdates the stored request time. A successful reply with at least
 * one placement becomes the manager's config and is cached with its request time and the app
 * version; it also triggers an update event, a reset of the auto loaders and, while OptAdManager
 * is not ready, platform setup. After every reply the queued listeners are answered and the
 * request flag is cleared.
 */
package ads.config;

import android.content.Context;

import com.jalvator.ads.optAdApi.helper.OptLoaderHelper;
import com.jalvator.ads.optBean.net.AdConfigRsp;

import app.support.AdHelper;

import ads.placement.PlacementConfig;

import sdk.core.SdkCore;

import ad.control.AdRuleHelper;

import cache.CacheStore;

import request.BidResponseCallback;

import ads2.AdEventReporter2;

import adevent.AdEventType;

import ad.report.AdEvent;
import ad.report.SimpleEvent;

public final class AdConfigCallback implements BidResponseCallback {

    public final AdConfigManager manager;

    public AdConfigCallback(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object o) {
        AdConfigRsp rsp = (AdConfigRsp) o;
        if (rsp != null && rsp.getCode() == 10004) {
            // Backdate the request time so the next refresh happens in one to five minutes
            double r = (double) (Math.random() * 240000.0d);
            // Example: r = 120000.7 gives 180000 ms, so r2 = 10620000 and the stored time lies 2 h
            // 57 min back, three minutes short of the three-hour expiry that needsRefresh checks.
            long r2 = 10800000 - ((long) (new Double(r).intValue() + 60000));
            try {
                CacheStore.getInstance().putLong(System.currentTimeMillis() - r2, "key_ad_request_time");
            } catch (Exception ignored) {
            }
        } else if (rsp != null && rsp.isSuccess() && rsp.getAdConfigData() != null
                && rsp.getAdConfigData().getPlacements() != null
                && !rsp.getAdConfigData().getPlacements().isEmpty()) {
            // Assigned before the steps below so that the frequency cleanup and the platform setup
            // read the new config.
            manager.config = new PlacementConfig(rsp, false);
            CacheStore.putObject(rsp, "key_ad_request_data");
            long now = System.currentTimeMillis();

            try {
                CacheStore.getInstance().putLong(now, "key_ad_request_time");
            } catch (Exception ignored) {
            }

            Context context = SdkCore.getInstance().getAppContext();

            AdRuleHelper.clearStaleFrequencyData(context, manager.config);

            CacheStore.putString("key_config_loaded_app_version",
                    AdHelper.getVersionName(context));

            AdEvent adEvent = new SimpleEvent();
            adEvent.info = AdEventType.UPDATE_CONFIG;
            AdEventReporter2.report(adEvent);

            OptLoaderHelper.resetAllAutoLoader();

            if (!OptAdManager.getInstance().ready) {
                AdConfigManager.applyAdPlatforms(manager);
            }
        }

        // Runs after every reply, so a reply without placements still answers listeners, with
        // success only when an older config is held.
        manager.answerPendingListeners();
    }

    @Override
    public final void onFailure() {
        // Every queued listener gets onLoadFailed here, even when a config is already held.
        AdConfigManager.ConfigListener pending;
        while ((pending = manager.pendingListeners.poll()) != null) {
            pending.onLoadFailed();
        }
        manager.requesting.set(false);
    }

}
