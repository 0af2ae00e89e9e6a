package interstitial;

import ads.cache.AdCache;
import app.ads.wrappers.InterstitialAdWrapper;

/**
 * The loaded interstitial ads of every placement, best first.
 */
public final class InterstitialAdCache extends AdCache<InterstitialAdWrapper> {
    public static final InterstitialAdCache instance = new InterstitialAdCache();

    public static InterstitialAdCache getInstance() {
        return instance;
    }
}
