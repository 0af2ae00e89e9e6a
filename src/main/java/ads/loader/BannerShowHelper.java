/*
 * Shows a cached banner for the placement held in the placement field. The AdManager cache hands
 * out a wrapper, either any valid one or one for a given platform code. That wrapper is tagged
 * with the placement, rendered into the given ViewGroup and then passed to removeAd on the cache.
 * When nothing is cached, a listener gets a no-ad show failure and is registered with the cache
 * under the placement, and null is returned.
 */
package ads.loader;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import app.ads.wrappers.BannerAdWrapper;

public final class BannerShowHelper {
    /**
     * Must be set before either show method is called, since it is both the cache lookup key and
     * the extraData tag.
     */
    public String placement;
    /**
     * Overwritten on every show call with the polled wrapper, or with null when the cache had
     * none.
     */
    public BannerAdWrapper adLoader;
    public OptBannerType bannerType;

    public final ActualAdBanner showBanner(ViewGroup viewGroup, int n, String s, OptAdSceneType optAdSceneType,
                                           OptAdRenderShowListener optAdRenderShowListener) {
        ActualAdBanner actualAdBanner = null;

        adLoader = AdManager.getInstance().pollValidAd(placement);
        if (adLoader != null) {
            ((ActualAdBanner) adLoader.ad).extraData = placement;
            actualAdBanner = adLoader.showBanner(
                    viewGroup, n, s, optAdSceneType, optAdRenderShowListener);
            AdManager.getInstance().removeAd(adLoader);
        } else if (optAdRenderShowListener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            optAdRenderShowListener.onAdShowFailed(null,
                    new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            AdManager.getInstance().addRenderListener(placement, optAdRenderShowListener);
        }

        return actualAdBanner;
    }

    public final ActualAdBanner showBannerById(ViewGroup viewGroup, int n3, String s,
                                               OptAdSceneType optAdSceneType, int platformCode,
                                               OptAdRenderShowListener optAdRenderShowListener) {
        ActualAdBanner actualAdBanner = null;
        // Unlike showBanner, the cache is asked for an ad of one platform code, and the result is
        // cast to BannerAdWrapper.
        adLoader = (BannerAdWrapper) AdManager.getInstance().pollAdForPlatform(platformCode, placement);

        if (adLoader != null) {
            ((ActualAdBanner) adLoader.ad).extraData = placement;
            actualAdBanner = adLoader.showBanner(viewGroup, n3, s, optAdSceneType, optAdRenderShowListener);
            AdManager.getInstance().removeAd(adLoader);
        } else if (optAdRenderShowListener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            optAdRenderShowListener.onAdShowFailed(null,
                    new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            AdManager.getInstance().addRenderListener(placement, optAdRenderShowListener);
        }

        return actualAdBanner;
    }
}
