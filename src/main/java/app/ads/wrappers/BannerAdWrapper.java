/*
 * Wrapper for the banner format: builds ActualAdBanner with adInfo's banner size and hands display
 * to ActualAdBanner.show. It has no load timeout and no listener, so the forwarder's listener
 * calls and notifyError do nothing unless listener is assigned later.
 */
package app.ads.wrappers;

import android.view.ViewGroup;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import java.util.UUID;

public final class BannerAdWrapper extends AdWrapper {

    public BannerAdWrapper(String placementId, String unitId, OptAdInfoInner adInfo, UUID uuid) {
        // Timeout 0 and a null listener are passed on to AdWrapper.
        super(0L, placementId, unitId, adInfo, uuid, null);

        adInfo.getBannerSize();
    }

    @Override
    public final ActualAd createAd(OptAdInfoInner adInfo) {
        // Unlike the full-screen wrappers, no format code is passed; the size is read from adInfo
        // when createAd runs in the base constructor.
        return new ActualAdBanner(
                adInfo.getPlatformId(),
                adInfo.getAdId(),
                adInfo.getBannerSize(),
                new AdEventForwarder(this)
        );
    }

    /**
     * Unlike the full-screen formats, this returns ad without checking init, load or expiry. The
     * container and displayMode go to ActualAdBanner.show.
     */
    public final ActualAdBanner showBanner(ViewGroup container, int displayMode, String positionId, OptAdSceneType scene,
                                           OptAdRenderShowListener optAdRenderShowListener) {

        ActualAdBanner ad = (ActualAdBanner) this.ad;
        ad.setPositionId(positionId);
        ad.adSceneType = scene;
        // Marked as showed before show runs, so the flag is set even if rendering fails.
        ad.optAdInfo.setShowed(true);
        ad.show(container, displayMode, optAdRenderShowListener);

        if (adInfo != null) adInfo.getPlacementAdType();

        return ad;
    }
}
