package appopen;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;

import ads.config.AdConfigManager;
import ads.loader2.PlacementAdController;
import sdk.core.SdkCore;

/**
 * One loading controller per app-open placement, made for the strategy of its rule.
 */
public final class AppOpenLoaderPool {
    public static volatile AppOpenLoaderPool instance;
    public final HashMap<String, PlacementAdController> loaders = new HashMap<>();

    public static AppOpenLoaderPool getInstance() {
        if (instance == null) {
            synchronized (AppOpenLoaderPool.class) {
                if (instance == null) {
                    instance = new AppOpenLoaderPool();
                }
            }
        }
        return instance;
    }

    /**
     * Null when the placement has no rule or setting; an unknown strategy mode loads as mix.
     */
    public static PlacementAdController createLoader(String placementId) {
        Context context = SdkCore.getInstance().getAppContext();
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        if (rule == null || rule.getSetting() == null) {
            return null;
        }
        int mode = rule.getSetting().getStrategyMode();
        if (mode == ControllerData.STRATEGY_MODE_WATERFALL) {
            return new strategy.WaterfallStrategy(placementId, 3);
        } else if (mode == ControllerData.STRATEGY_MODE_MIX_LITE) {
            return new strategy.MixLiteStrategy(placementId, 3);
        }
        return new strategy.MixStrategy(placementId, 3);
    }
}
