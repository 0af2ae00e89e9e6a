package rewardad;

import ads.cache.AdCache;
import app.ads.wrappers.RewardedAdWrapper;

/**
 * The loaded rewarded ads of every placement, best first.
 */
public final class RewardCacheManager extends AdCache<RewardedAdWrapper> {
    public static final RewardCacheManager instance = new RewardCacheManager();

    public static RewardCacheManager getInstance() {
        return instance;
    }
}
