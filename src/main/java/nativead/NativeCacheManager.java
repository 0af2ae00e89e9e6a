package nativead;

import ads.cache.AdCache;
import app.ads.wrappers.NativeAdWrapper;

/**
 * The loaded native ads of every placement, best first.
 */
public final class NativeCacheManager extends AdCache<NativeAdWrapper> {
    public static final NativeCacheManager instance = new NativeCacheManager();

    public static NativeCacheManager getInstance() {
        return instance;
    }
}
