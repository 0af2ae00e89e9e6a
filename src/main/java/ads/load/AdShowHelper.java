/*
 * Shows one cached banner or native ad for the placement stored in placementId, taking it from the
 * shared AdShowManager cache. A found ad is tagged with the placement, position id and scene, then
 * shown with the banner layout or the native position argument as fits its type. It is then marked
 * as shown and removed from the cache. With no cached ad, the listener gets a no-ad show failure
 * and is registered with the manager for that placement. placementId must be set before show is
 * called.
 */
package ads.load;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import ads.cache.AdCache;

import app.ads.wrappers.NativeOrBannerAdWrapper;

/**
 * 广告展示辅助，根据广告位id展示广告
 *
 */
public final class AdShowHelper {

    /**
     * Holds the entry taken by the last show call, or null if that call found none; each call
     * overwrites it.
     */
    public NativeOrBannerAdWrapper adEntry = null;
    public String placementId;

    /**
     * 展示
     * @param container 容器view
     * @param layout 横幅广告展示参数
     * @param type 广告位置id
     * @param position 原生广告展示参数
     */
    public final ActualAd show(ViewGroup container, int layout, String type, OptAdSceneType sceneType, int position, OptAdRenderShowListener listener) {
        ActualAd actualAd = null;
        AdCache<NativeOrBannerAdWrapper> manager = AdShowManager.getInstance();
        // The cache is looked up by this field, not by the type argument, which only becomes the
        // ad's position id.
        String placementId = this.placementId;
        adEntry = manager.pollValidAd(placementId);
        if (adEntry != null) {
            ActualAd ad = adEntry.ad;
            ad.extraData = placementId; // 当前广告的广告位id
            if (ad instanceof ActualAdBanner) {
                ActualAdBanner actualAdBanner = (ActualAdBanner) ad;
                actualAd = actualAdBanner;

                ad.setPositionId(type);
                ad.adSceneType = sceneType;
                actualAdBanner.show(container, layout, listener);
            } else if (ad instanceof ActualAdNative) {
                ActualAdNative actualAdNative = (ActualAdNative) ad;
                actualAd = actualAdNative;

                ad.setPositionId(type);
                ad.adSceneType = sceneType;
                actualAdNative.show(container, position, listener);
            }

            // This runs for every polled ad, so an ad that is neither banner nor native is still
            // marked shown and removed from the cache while show returns null.
            ad.optAdInfo.setShowed(true);
            manager.removeAd(adEntry);
        } else {
            if (listener != null) {
                String error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg();
                listener.onAdShowFailed(null,
                        new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, error));
                AdShowManager.getInstance().addRenderListener(placementId, listener);
            }
        }
        return actualAd;
    }
}
