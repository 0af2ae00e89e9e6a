package rewardad;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;

import ads.config.AdConfigManager;
import ads.loader2.PlacementAdController;
import sdk.core.SdkCore;

/**
 * One loading controller per rewarded placement, made for the strategy of its rule.
 */
public final class RewardLoaderRegistry {
    public static volatile RewardLoaderRegistry instance;
    public final HashMap<String, PlacementAdController> controllers = new HashMap<>();

    public static RewardLoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (RewardLoaderRegistry.class) {
                if (instance == null) {
                    instance = new RewardLoaderRegistry();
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
            return new ads.loader3.MultiTypeAdLoaderA(placementId, 1);
        } else if (mode == ControllerData.STRATEGY_MODE_MIX_LITE) {
            return new ads.loader3.MultiTypeAdLoaderB(placementId, 1);
        }
        return new ads.loader3.MultiTypeAdLoaderC(placementId, 1);
    }
}
