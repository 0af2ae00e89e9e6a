/*
 * Maps TPReward callbacks for one TradplusRewardAd onto the adapter's report calls. Load, failure,
 * impression and video-error callbacks share the platform's loaded ad id set with the owner.
 * Failures and impressions remove the owner's id and a load adds it, but a load whose listener id
 * is already in the set is reported as a failure instead. Video start and end are ignored.
 */
package ads.tradplus;


import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;

import ads.config.PlatformConfigHolder;
import async.main.MainPoster;

public final class TradplusRewardListener implements RewardAdListener {
    public final TradplusRewardAd owner;
    public final String adId;

    public TradplusRewardListener(TradplusRewardAd owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public final void onAdLoaded(TPAdInfo info) {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        TradplusRewardAd ad = this.owner;
        // An ad id already marked as loaded is reported as a load failure
        if (platform instanceof TradplusPlatform) {
            TradplusPlatform tradplusPlatform = (TradplusPlatform) platform;
            if (tradplusPlatform.hasLoadedAdId(this.adId)) {
                ad.reportFailed(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + this.adId);
                return;
            }
        }

        // The duplicate check above uses this listener's id, while the add uses the owner's
        // current adId, which can differ after the owner reloads with another id.
        AdPlatform current = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (current instanceof TradplusPlatform) {
            ((TradplusPlatform) current).addLoadedAdId(ad.adId);
        }

        if (info != null) {
            try {
                // The price stays on the owner, so onAdImpression can include it in the value sent
                // with reportShow.
                ad.reportPrice(ad.price = TradPlusAdUtils.getAdPrice(info));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The load or network report is deferred to the main thread and skipped when info is null.
        MainPoster.getInstance().post(() -> {
                if (info == null) return;
                int id = TradPlusAdUtils.mapNetworkId(info.adNetworkId);
                if (id > -1)
                    owner.reportDisplayed(id);
                else
                    owner.reportLoaded();
            });
    }

    @Override
    public final void onAdFailed(TPAdError error) {
        TradplusRewardAd ad = this.owner;
        ad.releaseLoadedAdId();
        if (error != null) {
            // Unlike the native listener, this passes a fixed text instead of the SDK error
            // message; the error code is still passed.
            ad.reportFailed(-1001, error.getErrorCode(), "failedToReceiveAd");
        }
    }

    @Override
    public final void onAdImpression(TPAdInfo info) {
        TradplusRewardAd ad = this.owner;
        ad.releaseLoadedAdId();
        // Non-negative ids go to reportProgress and negative ones to reportRewarded; only id 4
        // also calls reportShow, with 4 as buildAdValue's second argument where the native
        // listener passes 3.
        int netId = TradPlusAdUtils.mapNetworkId(info.adNetworkId);
        if (netId > -1) {
            ad.reportProgress(netId);
        } else {
            ad.reportRewarded();
        }
        if (netId == 4) {
            ad.reportShow(TradPlusAdUtils.buildAdValue(info, 4, ad.price));
        }

    }

    @Override
    public final void onAdVideoError(TPAdInfo info, TPAdError error) {
        TradplusRewardAd ad = this.owner;
        ad.releaseLoadedAdId();
        if (error != null) {
            // The adapter's simple class name prefixes the SDK message.
            ad.reportEvent(-4002, error.getErrorCode(), ad.tag + " | " + error.getErrorMsg());
        }
    }

    @Override
    public final void onAdClicked(TPAdInfo info) {
        this.owner.reportClick();
    }

    @Override
    public final void onAdVideoEnd(TPAdInfo info) {

    }

    @Override
    public final void onAdReward(TPAdInfo info) {
        // The reward callback goes straight to the listener as onAdPrepared(1); nothing happens if
        // no listener is set.
        AdEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onAdPrepared(1);
        }
    }

    @Override
    public final void onAdVideoStart(TPAdInfo info) {

    }

    @Override
    public final void onAdClosed(TPAdInfo info) {
        owner.reportClosed();
    }
}
