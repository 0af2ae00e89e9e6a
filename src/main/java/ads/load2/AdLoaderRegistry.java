/*
 * Keeps one PlacementAdController per placement id in the loaders map and builds each controller
 * from the strategy mode in the placement's rule. LoaderCallback adds controllers to the map after
 * a config load. reloadStrategies walks the map and swaps any controller whose mode differs from
 * its rule. The replacement controller takes over the old controller's auto-refresh flag and
 * listener.
 */
package ads.load2;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ads.loader2.PlacementAdController;

import ads.config.AdConfigManager;

import ads.config.OptAdManager;

import strategy.MixLiteStrategy;
import strategy.MixStrategy;
import strategy.WaterfallStrategy;

import lifecycle.ActivityStack;

import sdk.core.SdkCore;

public final class AdLoaderRegistry {
    public static volatile AdLoaderRegistry instance;
    /**
     * Keys are placement id strings and values are PlacementAdController instances; the raw type
     * means each read is cast.
     */
    public final HashMap loaders = new HashMap();

    /**
     * Returns null when the placement has no rule or the rule has no setting. A mode other than
     * mix, waterfall or mix-lite falls back to MixStrategy; for example, a rule with
     * STRATEGY_MODE_WATERFALL yields new WaterfallStrategy(placementId, 1).
     */
    public static PlacementAdController createLoader(String placementId) {
        Context appContext = SdkCore.getInstance().getAppContext();
        AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(appContext, placementId);
        if (placementRule != null) {
            if (placementRule.getSetting() != null) {
                if (placementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                    return new MixStrategy(placementId, 1);
                }
                if (placementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                    return new WaterfallStrategy(placementId, 1);
                }
                if (placementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                    return new MixLiteStrategy(placementId, 1);
                }
                return new MixStrategy(placementId, 1);
            }
        }
        return null;
    }

    public static AdLoaderRegistry getInstance() {
        // Double-checked locking on the volatile field, so concurrent first calls still share one
        // registry.
        if (instance == null) {
            synchronized (AdLoaderRegistry.class) {
                if (instance == null) {
                    instance = new AdLoaderRegistry();
                }
            }
        }
        return instance;
    }

    // Replaces every controller whose strategy mode no longer matches its placement rule
    public final void reloadStrategies() {
        PlacementAdController placementAdController;
        Context appContext = SdkCore.getInstance().getAppContext();
        HashMap hashMap = this.loaders;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // Entries with a null controller are skipped.
            if ((placementAdController = (PlacementAdController) entry.getValue()) != null) {
                // The auto-refresh flag and the listener are read before the old controller is
                // stopped, so the new controller can inherit them.
                boolean isAutoRefresh = placementAdController.isAutoRefresh();
                String placementId = (String) entry.getKey();
                OptAdLoadListener adListener = placementAdController.getAdListener();
                AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(appContext, placementId);
                if (placementRule != null && placementRule.getSetting() != null) {
                    // A controller is replaced only when the rule's effective mode differs from
                    // the controller's getStatus value; a matching controller keeps running
                    // untouched.
                    int strategyMode = placementRule.getSetting().getEffectiveStrategyMode();
                    int status = placementAdController.getStatus();
                    if (strategyMode != status) {
                        placementAdController.stopAutoLoad();
                        PlacementAdController createLoader = createLoader(placementId);
                        if (createLoader != null) {
                            // A put on an existing key replaces the value without a structural
                            // change, so the entrySet iteration goes on without a
                            // ConcurrentModificationException.
                            hashMap.put(placementId, createLoader);
                            // Only controllers that were auto-refreshing start loading again right
                            // away.
                            if (isAutoRefresh) {
                                createLoader.loadAd(true, adListener);
                                if (OptAdManager.getInstance().sdkConfig != null && OptAdManager.getInstance().sdkConfig.isDisableAutoLoadInBackground()) {
                                    // In the foreground, continue moves to the next entry and
                                    // leaves the new controller loading; in the background, it is
                                    // stopped.
                                    if (ActivityStack.Holder.INSTANCE.foreground) {
                                        continue;
                                    } else {
                                        createLoader.stop();
                                    }
                                }
                            }
                        } else if (adListener != null) {
                            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                            adListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                        }
                    }
                }
            }
        }
    }
}
