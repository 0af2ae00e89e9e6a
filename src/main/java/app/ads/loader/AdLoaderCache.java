/*
 * Lazily creates one shared holder for loaders keyed by placement ID, using double-checked locking
 * on a volatile field.
 */
package app.ads.loader;

import java.util.HashMap;

import ads.loader2.MultiTypeAdLoader;

/**
 * 按广告位 ID（placementId）缓存广告加载器实例的单例。
 */
public final class AdLoaderCache {

    public static volatile AdLoaderCache instance;
    /**
     * AdLoadTask reads and fills this map, keeping at most one loader per placement ID.
     */
    public final HashMap<String, MultiTypeAdLoader> loaders = new HashMap<>();

    public static AdLoaderCache getInstance() {
        if (instance == null) {
            synchronized (AdLoaderCache.class) {
                if (instance == null) {
                    instance = new AdLoaderCache();
                }
            }
        }
        return instance;
    }
}
