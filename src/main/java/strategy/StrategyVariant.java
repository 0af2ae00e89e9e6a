package strategy;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.util.UUID;

import ads.cache.AdCache;
import app.ads.wrappers.AdConfig;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.AppOpenAdWrapper;
import app.ads.wrappers.BannerAdWrapper;
import app.ads.wrappers.InterstitialAdWrapper;

/**
 * What the variant of a strategy loader decides, the same for the waterfall, mix and mix-lite loaders:
 * 0 banner, 1 rewarded interstitial, 2 interstitial, 3 app open. Only the wrapper made for an
 * instance and the cache it goes to depend on it.
 */
final class StrategyVariant {
    private StrategyVariant() {
    }

    static AdWrapper createAd(int variant, String placementKey, String placementId, OptAdInfoInner adInfo, UUID requestId) {
        switch (variant) {
            case 0:
                return new BannerAdWrapper(placementKey, placementId, adInfo, requestId);
            case 1:
                return new AdConfig(0L, placementKey, placementId, adInfo, requestId, null);
            case 2:
                return new InterstitialAdWrapper(0L, placementKey, placementId, adInfo, requestId, null);
            default:
                return new AppOpenAdWrapper(0L, placementKey, placementId, adInfo, requestId, null);
        }
    }

    static AdCache cache(int variant) {
        switch (variant) {
            case 0:
                return ads.loader.AdManager.getInstance();
            case 1:
                return ads.load2.AdLoaderManager.getInstance();
            case 2:
                return interstitial.InterstitialAdCache.getInstance();
            default:
                return appopen.AppOpenAdCache.getInstance();
        }
    }
}
