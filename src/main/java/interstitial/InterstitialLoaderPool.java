package interstitial;

import ads.loader2.PlacementAdController;
import loadtask.LoaderPool;

/**
 * One loading controller per interstitial placement, made for the strategy of its rule.
 */
public final class InterstitialLoaderPool extends LoaderPool {
    public static final InterstitialLoaderPool instance = new InterstitialLoaderPool();

    public static InterstitialLoaderPool getInstance() {
        return instance;
    }

    /**
     * Null when the placement has no rule or setting; an unknown strategy mode loads as mix.
     */
    public static PlacementAdController createLoader(String placementId) {
        return create(placementId, 2, strategy.WaterfallStrategy::new, strategy.MixLiteStrategy::new, strategy.MixStrategy::new);
    }

    @Override
    public PlacementAdController newLoader(String placementId) {
        return createLoader(placementId);
    }
}
