/*
 * Translates media-video callbacks for one ad unit into the owner's report calls and keeps the
 * unit's loaded mark in platform 22. onAdLoaded rejects a unit that is already marked; otherwise
 * it marks the unit, prices it with getAdPrice and posts the displayed report to MainPoster.
 * Failure, video error and video start clear the mark. Skip and video end report closed and then
 * call the owner's loadAd to tear the video down.
 */
package ads.tradplus;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.open.mediavideo.MediaVideoAdListener;

import ads.config.PlatformConfigHolder;
import async.main.MainPoster;

public final class TradPlusVideoListener implements MediaVideoAdListener {
    public final TradPlusVideoAd owner;
    public final String adUnitId;

    public TradPlusVideoListener(TradPlusVideoAd owner, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
        owner.reportClick();
    }

    @Override
    public void onAdFailed(com.tradplus.ads.base.bean.TPAdError error) {
        // The mark is cleared before reporting, so a later load of this unit is not rejected as a
        // duplicate.
        owner.removeLoadedAd();
        if (error != null) {
            owner.reportFailed(-1001, error.getErrorCode(), error.getErrorMsg());
        }
        // Runs even when error is null.
        owner.loadAd();
    }

    @Override
    public void onAdLoaded(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
        // Reject an ad unit that is already marked as loaded
        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        // A second load of a unit that is still marked reports -2009 and stops, so it is neither
        // priced nor reported as displayed.
        if ((adPlatform instanceof TradplusPlatform) && ((TradplusPlatform) adPlatform).hasLoadedAdId(adUnitId)) {
            owner.reportFailed(-2009, 0, "load interstitial exception, platformId = 22" + "error : ad has loaded adId : " + adUnitId);
            return;
        }

        // Marks owner.adUnitId, which startLoad sets to the same id this listener was built with.
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (platform instanceof TradplusPlatform) {
            ((TradplusPlatform) platform).addLoadedAdId(owner.adUnitId);
        }

        // Pricing failures are only printed, so the posted report below still runs.
        if (tpAdInfo != null) {
            try {
                owner.ecpm = TradPlusAdUtils.getAdPrice(tpAdInfo);
                owner.reportPrice(owner.ecpm);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Reported through MainPoster with the mapped network id; nothing is reported for a null
        // info.
        MainPoster.getInstance().post(() -> {
                if (tpAdInfo == null) return;
                int id = TradPlusAdUtils.mapNetworkId(tpAdInfo.adNetworkId);
                if (id > -1)
                    owner.reportDisplayed(id);
                else
                    owner.reportLoaded();
            });
    }

    @Override
    public void onAdPause(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
    }

    @Override
    public void onAdResume(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
    }

    @Override
    public void onAdSkiped(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
        // Closed is reported before loadAd releases the video.
        owner.reportClosed();
        owner.loadAd();
    }

    @Override
    public void onAdTapped(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
    }

    @Override
    public void onAdProgress(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo, float progress, double position) {
    }

    @Override
    public void onAdVideoEnd(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
        owner.reportClosed();
        owner.loadAd();
    }

    @Override
    public void onAdVideoError(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo, com.tradplus.ads.base.bean.TPAdError ecmError) {
        // Clears the mark and reports -4002 with the tag prefixed to the SDK message, without
        // releasing the video.
        owner.removeLoadedAd();
        if (ecmError != null) {
            owner.reportEvent(-4002, ecmError.getErrorCode(), owner.tag + " | " + ecmError.getErrorMsg());
        }
    }

    @Override
    public void onAdVideoStart(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
        // Playback start clears the loaded mark, so the unit can be loaded again.
        owner.removeLoadedAd();
        int platform = TradPlusAdUtils.mapNetworkId(tpAdInfo.adNetworkId);
        if (platform > -1) {
            owner.reportProgress(platform);
        } else {
            owner.reportRewarded();
        }

        // Only network 4 (raw id "2") gets a paid-value report, built with the eCPM stored in
        // onAdLoaded as the fallback.
        if (platform == 4) {
            owner.reportShow(TradPlusAdUtils.buildAdValue(tpAdInfo, 10, owner.ecpm));
        }
    }
}
