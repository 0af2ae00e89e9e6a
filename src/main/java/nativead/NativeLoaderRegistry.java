package nativead;

import java.util.HashMap;

import ads.loader2.PlacementAdController;
import loadtask.LoaderPool;

/**
 * One loading controller per native placement, made for the strategy of its rule.
 */
public final class NativeLoaderRegistry extends LoaderPool {
    public static final NativeLoaderRegistry instance = new NativeLoaderRegistry();

    /** The same map as loaders. */
    public final HashMap<String, PlacementAdController> controllers = loaders;

    public static NativeLoaderRegistry getInstance() {
        return instance;
    }

    /**
     * Null when the placement has no rule or setting; an unknown strategy mode loads as mix.
     */
    public static PlacementAdController createLoader(String placementId) {
        return create(placementId, 0, ads.loader3.MultiTypeAdLoaderA::new, ads.loader3.MultiTypeAdLoaderB::new, ads.loader3.MultiTypeAdLoaderC::new);
    }

    @Override
    public PlacementAdController newLoader(String placementId) {
        return createLoader(placementId);
    }
}
