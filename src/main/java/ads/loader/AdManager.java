/*
 * Keeps a single process-wide cache of banner ad wrappers, created lazily on the first getInstance
 * call with double-checked locking on the volatile instance field.
 */
package ads.loader;

import ads.cache.AdCache;
import app.ads.wrappers.BannerAdWrapper;

public final class AdManager extends AdCache<BannerAdWrapper> {

    public static volatile AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }
}
