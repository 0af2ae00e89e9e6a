package interstitial;

import ads.cache.AdCache;
import app.ads.wrappers.InterstitialAdWrapper;

/**
 * The loaded interstitial ads of every placement, best first.
 */
public final class InterstitialAdCache extends AdCache<InterstitialAdWrapper> {
    public static volatile InterstitialAdCache instance;

    public static InterstitialAdCache getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdCache.class) {
                if (instance == null) {
                    instance = new InterstitialAdCache();
                }
            }
        }
        return instance;
    }
}
