/*
 * Provides one lazily created, shared AdCache of AdInstance values through double-checked locking;
 * the volatile field makes the built instance visible to other threads once it is assigned.
 */
package app.ads.loader;

import app.ads.wrappers.AdInstance;

import ads.cache.AdCache;

/**
 * 单例的 AdInstance 缓存
 */
public final class AdLoaderManager extends AdCache<AdInstance> {

    public static volatile AdLoaderManager instance;

    public static AdLoaderManager getInstance() {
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
