package appopen;

import ads.cache.AdCache;
import app.ads.wrappers.AppOpenAdWrapper;

/**
 * The loaded app-open ads of every placement, best first.
 */
public final class AppOpenAdCache extends AdCache<AppOpenAdWrapper> {
    public static volatile AppOpenAdCache instance;

    public static AppOpenAdCache getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdCache.class) {
                if (instance == null) {
                    instance = new AppOpenAdCache();
                }
            }
        }
        return instance;
    }
}
