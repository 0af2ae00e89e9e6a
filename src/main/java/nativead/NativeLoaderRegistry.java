package nativead;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;

import ads.config.AdConfigManager;
import ads.loader2.PlacementAdController;
import sdk.core.SdkCore;

/**
 * One loading controller per native placement, made for the strategy of its rule.
 */
public final class NativeLoaderRegistry {
    public static volatile NativeLoaderRegistry instance;
    public final HashMap<String, PlacementAdController> controllers = new HashMap<>();

    public static NativeLoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (NativeLoaderRegistry.class) {
                if (instance == null) {
                    instance = new NativeLoaderRegistry();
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
            return new ads.loader3.MultiTypeAdLoaderA(placementId, 0);
        } else if (mode == ControllerData.STRATEGY_MODE_MIX_LITE) {
            return new ads.loader3.MultiTypeAdLoaderB(placementId, 0);
        }
        return new ads.loader3.MultiTypeAdLoaderC(placementId, 0);
    }
}
