package video;

import ads.loader2.PlacementAdController;
import loadtask.LoaderPool;

/**
 * One loading controller per inline video placement, made for the strategy of its rule.
 */
public final class VideoLoaderRegistry extends LoaderPool {
    public static final VideoLoaderRegistry instance = new VideoLoaderRegistry();

    public static VideoLoaderRegistry getInstance() {
        return instance;
    }

    /**
     * Null when the placement has no rule or setting; an unknown strategy mode loads as mix.
     */
    public static PlacementAdController createLoader(String placementId) {
        return create(placementId, 2, ads.loader3.MultiTypeAdLoaderA::new, ads.loader3.MultiTypeAdLoaderB::new, ads.loader3.MultiTypeAdLoaderC::new);
    }

    @Override
    public PlacementAdController newLoader(String placementId) {
        return createLoader(placementId);
    }
}
