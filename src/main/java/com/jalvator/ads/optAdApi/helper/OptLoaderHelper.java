/*
 * Swaps out ad loaders whose strategy no longer matches the current placement rules.
 * resetAllAutoLoader has three registries refresh themselves. It then runs refresh over four
 * per-format maps of placement id to controller, each paired with the factory that builds that
 * format's controller.
 */
package com.jalvator.ads.optAdApi.helper;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import ads.config.AdConfigManager;
import ads.loader2.PlacementAdController;
import sdk.core.SdkCore;

/**
 * After a new mediation config: every format's loaders whose strategy changed are replaced, and an
 * auto-loading one starts again with its listener.
 */
public final class OptLoaderHelper {
    private OptLoaderHelper() {
    }

    public static void resetAllAutoLoader() {
        ads.loader.PlacementLoader.getInstance().refreshLoaders();
        ads.load.PlacementRegistry.getInstance().refreshStrategies();
        ads.load2.AdLoaderRegistry.getInstance().reloadStrategies();
        refresh(interstitial.InterstitialLoaderPool.getInstance().loaders, interstitial.InterstitialLoaderPool::createLoader);
        refresh(appopen.AppOpenLoaderPool.getInstance().loaders, appopen.AppOpenLoaderPool::createLoader);
        refresh(nativead.NativeLoaderRegistry.getInstance().controllers, nativead.NativeLoaderRegistry::createLoader);
        refresh(rewardad.RewardLoaderRegistry.getInstance().controllers, rewardad.RewardLoaderRegistry::createLoader);
    }

    /**
     * A placement is skipped when its controller, rule or setting is missing, or when the
     * effective strategy mode already equals the controller's status, so a second call with an
     * unchanged config replaces nothing.
     */
    private static void refresh(HashMap<String, PlacementAdController> loaders, Function<String, PlacementAdController> create) {
        Context context = SdkCore.getInstance().getAppContext();
        for (Map.Entry<String, PlacementAdController> entry : loaders.entrySet()) {
            PlacementAdController old = entry.getValue();
            AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, entry.getKey());
            if (old == null || rule == null || rule.getSetting() == null || rule.getSetting().getEffectiveStrategyMode() == old.getStatus()) {
                continue;
            }
            // The old controller stops auto-loading before the new one exists; if the factory
            // returns null, the old one stays in the map with auto-load stopped.
            old.stopAutoLoad();
            PlacementAdController replacement = create.apply(entry.getKey());
            if (replacement != null) {
                // setValue writes through during iteration, which HashMap permits because no key
                // is added or removed.
                entry.setValue(replacement);
                if (old.isAutoRefresh()) {
                    // Passing the old listener keeps callbacks going to the same caller.
                    replacement.loadAd(true, old.getAdListener());
                }
            }
        }
    }
}
