/*
 * Keeps one controller per placement id and builds each from the placement's config rule.
 * createLoader maps the rule's strategy mode to a Mix, Waterfall or MixLite strategy.
 * ConfigLoadCallback stores the controllers it creates in the shared loaders map. refreshLoaders
 * later swaps out any controller whose status no longer matches the rule's effective strategy
 * mode, carrying over its listener and auto-refresh flag.
 */
package ads.loader;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ads.config.AdConfigManager;
import ads.config.OptAdManager;
import ads.loader2.PlacementAdController;
import sdk.core.SdkCore;
import lifecycle.ActivityStack;
import strategy.MixLiteStrategy;
import strategy.MixStrategy;
import strategy.WaterfallStrategy;

public final class PlacementLoader {
    public static volatile PlacementLoader instance;
    /**
     * Raw map from placement id strings to PlacementAdController instances, with no
     * synchronization of its own.
     */
    public final HashMap loaders = new HashMap();

    /**
     * Returns null when the config has no rule or no setting for the placement. A mode matching
     * none of the three known constants falls back to MixStrategy, the same as the mix mode.
     */
    public static PlacementAdController createLoader(String placementId) {
        Context appContext = SdkCore.getInstance().getAppContext();
        AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(appContext, placementId);
        if (placementRule == null || placementRule.getSetting() == null) {
            return null;
        }

        if (placementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            return new MixStrategy(placementId, 0);
        } else if (placementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
            return new WaterfallStrategy(placementId, 0);
        } else if (placementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            return new MixLiteStrategy(placementId, 0);
        } else {
            return new MixStrategy(placementId, 0);
        }
    }

    public static PlacementLoader getInstance() {
        if (instance == null) {
            synchronized (PlacementLoader.class) {
                if (instance == null) {
                    instance = new PlacementLoader();
                }
            }
        }
        return instance;
    }

    // Replaces controllers whose strategy mode no longer matches the placement config
    public final void refreshLoaders() {
        Context appContext = SdkCore.getInstance().getAppContext();
        HashMap hashMap = this.loaders;
        // Replacing the value of a key already in the map is not a structural change to the
        // HashMap, so the put below does not break this iteration.
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            PlacementAdController adPlacementLoader = (PlacementAdController) entry.getValue();
            if (adPlacementLoader != null) {
                // The auto-refresh flag and listener are taken from the old controller before it
                // is stopped, so the replacement keeps serving the same caller.
                boolean isAutoRefresh = adPlacementLoader.isAutoRefresh();
                String placementId = (String) entry.getKey();
                OptAdLoadListener adLoadListener = adPlacementLoader.getAdListener();
                AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance()
                        .getPlacementRule(appContext, placementId);
                // A missing rule or setting leaves the current controller in place, untouched.
                if (placementRule != null && placementRule.getSetting() != null && placementRule.getSetting().getEffectiveStrategyMode() != adPlacementLoader.getStatus()) {
                    adPlacementLoader.stopAutoLoad();
                    PlacementAdController adPlacementLoadController = createLoader(placementId);
                    // If no replacement can be built, the stopped old controller stays in the map
                    // and only the listener hears of the failure.
                    if (adPlacementLoadController == null) {
                        if (adLoadListener != null) {
                            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                            adLoadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                                    new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                        }
                        continue;
                    }

                    hashMap.put(placementId, adPlacementLoadController);
                    // A replacement for a controller without auto refresh is stored but not loaded
                    // here. With auto refresh it loads at once, then is stopped when background
                    // auto loading is disabled and the app is not in the foreground.
                    if (isAutoRefresh) {
                        adPlacementLoadController.loadAd(true, adLoadListener);
                        if (OptAdManager.getInstance().sdkConfig != null
                                && OptAdManager.getInstance().sdkConfig.isDisableAutoLoadInBackground()
                                && !ActivityStack.Holder.INSTANCE.foreground) {
                            adPlacementLoadController.stop();
                        }
                    }
                }
            }
        }
    }
}
