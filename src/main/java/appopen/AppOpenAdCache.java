package appopen;

import ads.cache.AdCache;
import app.ads.wrappers.AppOpenAdWrapper;

/**
 * The loaded app-open ads of every placement, best first.
 */
public final class AppOpenAdCache extends AdCache<AppOpenAdWrapper> {
    public static final AppOpenAdCache instance = new AppOpenAdCache();

    public static AppOpenAdCache getInstance() {
        return instance;
    }
}
