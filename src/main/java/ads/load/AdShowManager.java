/*
 * Process-wide cache of banner and native ad wrappers, created lazily once through double-checked
 * locking; all caching behaviour comes from AdCache.
 */
package ads.load;

import app.ads.wrappers.NativeOrBannerAdWrapper;

import ads.cache.AdCache;

/**
 * 广告展示管理器
 */
public final class AdShowManager extends AdCache<NativeOrBannerAdWrapper> {


    public static volatile AdShowManager instance;
    public static AdShowManager getInstance() {
        if (instance == null) {
            synchronized (AdShowManager.class) {
                if (instance == null) {
                    instance = new AdShowManager();
                }
            }
        }
        return instance;
    }

}
