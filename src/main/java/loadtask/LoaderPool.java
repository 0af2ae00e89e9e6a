package loadtask;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.function.BiFunction;

import ads.config.AdConfigManager;
import ads.loader2.PlacementAdController;
import sdk.core.SdkCore;

/**
 * One loading controller per placement of a format, made for the strategy of its rule.
 */
public abstract class LoaderPool {
    public final HashMap<String, PlacementAdController> loaders = new HashMap<>();

    /** The format's controller for the placement's rule (its pool's createLoader). */
    public abstract PlacementAdController newLoader(String placementId);

    /** The placement's controller, made and kept when missing; null when none can be made. */
    public PlacementAdController loaderOf(String placementId) {
        PlacementAdController controller = loaders.get(placementId);
        if (controller == null) {
            controller = newLoader(placementId);
            if (controller == null) {
                return null;
            }
            loaders.put(placementId, controller);
        }
        return controller;
    }

    /**
     * The controller of the placement's strategy mode, made by (placementId, variant): null when the
     * placement has no rule or setting; an unknown strategy mode loads as mix.
     */
    public static PlacementAdController create(String placementId, int variant,
                                               BiFunction<String, Integer, PlacementAdController> waterfall,
                                               BiFunction<String, Integer, PlacementAdController> mixLite,
                                               BiFunction<String, Integer, PlacementAdController> mix) {
        Context context = SdkCore.getInstance().getAppContext();
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        if (rule == null || rule.getSetting() == null) {
            return null;
        }
        int mode = rule.getSetting().getStrategyMode();
        if (mode == ControllerData.STRATEGY_MODE_WATERFALL) {
            return waterfall.apply(placementId, variant);
        } else if (mode == ControllerData.STRATEGY_MODE_MIX_LITE) {
            return mixLite.apply(placementId, variant);
        }
        return mix.apply(placementId, variant);
    }
}
