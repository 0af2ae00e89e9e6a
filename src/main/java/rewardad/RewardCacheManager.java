package rewardad;

import ads.cache.AdCache;
import app.ads.wrappers.RewardedAdWrapper;

/**
 * The loaded rewarded ads of every placement, best first.
 */
public final class RewardCacheManager extends AdCache<RewardedAdWrapper> {
    public static volatile RewardCacheManager instance;

    public static RewardCacheManager getInstance() {
        if (instance == null) {
            synchronized (RewardCacheManager.class) {
                if (instance == null) {
                    instance = new RewardCacheManager();
                }
            }
        }
        return instance;
    }
}
