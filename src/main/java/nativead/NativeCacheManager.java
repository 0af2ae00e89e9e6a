package nativead;

import ads.cache.AdCache;
import app.ads.wrappers.NativeAdWrapper;

/**
 * The loaded native ads of every placement, best first.
 */
public final class NativeCacheManager extends AdCache<NativeAdWrapper> {
    public static volatile NativeCacheManager instance;

    public static NativeCacheManager getInstance() {
        if (instance == null) {
            synchronized (NativeCacheManager.class) {
                if (instance == null) {
                    instance = new NativeCacheManager();
                }
            }
        }
        return instance;
    }
}
