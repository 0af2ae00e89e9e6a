/*
 * Keeps one load controller per placement id in a shared map and chooses the controller class from
 * the placement rule's strategy mode. PlacementLoadTask fills the map through createStrategy.
 * refreshStrategies later replaces any controller whose status no longer matches the rule's
 * effective strategy mode, and the new controller inherits the old one's listener and auto-refresh
 * flag.
 */
package ads.load;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.Map;

import ads.config.AdConfigManager;

import ads.config.OptAdManager;

import ads.loader2.PlacementAdController;

import adload.AdLoaderPrimary;
import adload.AdLoaderSecondary;
import adload.AdLoaderTertiary;

import lifecycle.ActivityStack;

import sdk.core.SdkCore;

/**
 * 广告单元（广告位）加载策略注册
 */
public final class PlacementRegistry {

    public static volatile PlacementRegistry instance;
    public static PlacementRegistry getInstance() {
        if (instance == null) {
            synchronized (PlacementRegistry.class) {
                if (instance == null) {
                    instance = new PlacementRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存广告位控制器（根据策略创建）
     */
    public final HashMap<String, PlacementAdController> placements = new HashMap<>();

    /**
     * 创建策略
     * @param placementId 广告位id
     * @return 广告位控制器，无配置时为 null
     */
    public static PlacementAdController createStrategy(String placementId) {
        Context appContext = SdkCore.getInstance().getAppContext();
        AdConfigManager configManager = AdConfigManager.getInstance();
        AdPlacementData.AdPlacementRule rule = configManager.getPlacementRule(appContext, placementId);
        PlacementAdController strategy;
        if (rule != null && rule.getSetting() != null) {
            // Mix mode and any unrecognised mode give AdLoaderTertiary, waterfall gives
            // AdLoaderPrimary and mix-lite gives AdLoaderSecondary. Each call builds a new
            // controller and leaves the map unchanged.
            if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                strategy = new AdLoaderTertiary(placementId);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                strategy = new AdLoaderPrimary(placementId);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                strategy = new AdLoaderSecondary(placementId);
            } else {
                strategy = new AdLoaderTertiary(placementId);
            }
        } else {
            return null;
        }
        return strategy;
    }

    /**
     * 刷新策略
     * 在当前广告缓存的策略和当前的策略不一致是，需要更新一次
     */
    public final void refreshStrategies() {
        Context context = SdkCore.getInstance().getAppContext();
        HashMap<String, PlacementAdController> placements = this.placements;
        for (Map.Entry<String, PlacementAdController> entry : placements.entrySet()) {
            PlacementAdController strategy = entry.getValue();
            if (strategy == null) {
                continue;
            }

            // The auto-refresh flag and listener are read from the old controller before it is
            // replaced, so the new controller can inherit them.
            boolean autoRefresh = strategy.isAutoRefresh();
            String key = entry.getKey();
            OptAdLoadListener listener = strategy.getAdListener();

            AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, key);
            // A placement whose rule or setting is now missing keeps its existing controller
            // unchanged.
            if (rule == null || rule.getSetting() == null) {
                continue;
            }

            // 当前缓存的策略和最新的策略一致
            if (rule.getSetting().getEffectiveStrategyMode() == strategy.getStatus()) {
                continue;
            }

            // The old controller's auto-load is stopped before a replacement is tried. If creation
            // fails below, the stopped controller stays in the map and the listener gets
            // ERROR_LOAD_NO_CONFIG.
            strategy.stopAutoLoad();

            // 创建新策略
            PlacementAdController newStrategy = createStrategy(key);
            if (newStrategy == null) {
                if (listener != null) {
                    String error = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg();
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                            new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, error));
                }
                continue;
            }
            // Replacing the value of a key already in the map is not a structural change, so this
            // put does not break the entrySet iteration.
            placements.put(key, newStrategy);

            // Only a controller whose predecessor was auto-refreshing starts loading here; any
            // other is put in place without a load call.
            if (autoRefresh) {
                newStrategy.loadAd(true, listener);
                // 如果 开启自动加载、且配置了进入后台停止自动加载
                if (OptAdManager.getInstance().sdkConfig != null
                        && OptAdManager.getInstance().sdkConfig.isDisableAutoLoadInBackground()) {
                    // 当前是后台，停止广告位自动加载
                    if (!ActivityStack.Holder.INSTANCE.foreground) {
                        newStrategy.stop(); // 停止
                    }
                }
            }
        }
    }


}
