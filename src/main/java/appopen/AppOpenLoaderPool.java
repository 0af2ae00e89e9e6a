package appopen;

import ads.loader2.PlacementAdController;
import loadtask.LoaderPool;

/**
 * One loading controller per app-open placement, made for the strategy of its rule.
 */
public final class AppOpenLoaderPool extends LoaderPool {
    public static final AppOpenLoaderPool instance = new AppOpenLoaderPool();

    public static AppOpenLoaderPool getInstance() {
        return instance;
    }

    /**
     * Null when the placement has no rule or setting; an unknown strategy mode loads as mix.
     */
    public static PlacementAdController createLoader(String placementId) {
        return create(placementId, 3, strategy.WaterfallStrategy::new, strategy.MixLiteStrategy::new, strategy.MixStrategy::new);
    }

    @Override
    public PlacementAdController newLoader(String placementId) {
        return createLoader(placementId);
    }
}
