/*
 * Provides one lazily created AdLoaderManager for the whole process, with its behavior inherited
 * from AdCache typed to AdConfig.
 */
package ads.load2;

import app.ads.wrappers.AdConfig;
import ads.cache.AdCache;

public final class AdLoaderManager extends AdCache<AdConfig> {
    public static volatile AdLoaderManager instance;

    public static AdLoaderManager getInstance() {
        // The volatile field and the second null check inside the lock ensure that two threads
        // passing the first check still create only one instance.
        if (instance == null) {
            synchronized (AdLoaderManager.class) {
                if (instance == null) {
                    instance = new AdLoaderManager();
                }
            }
        }
        return instance;
    }
}
