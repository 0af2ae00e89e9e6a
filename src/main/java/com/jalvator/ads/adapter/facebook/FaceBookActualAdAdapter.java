/*
 * Builds Facebook Audience Network ad objects and fills its bid notification URLs. onSdkInit hands
 * the application to the base class's bid config, and getBidConfig names FaceBookBidConfig as that
 * config's class. Banner, native and two full-screen formats return objects bound to the caller's
 * listener or native load parameters. Rewarded interstitial, inline video and app-open return
 * null. The three bid URL methods fill the same three macros in a template, and only the loss code
 * differs between them.
 */
package com.jalvator.ads.adapter.facebook;

import android.app.Application;

import ads.facebook.FacebookBannerAd;
import ads.facebook.FacebookErrorMessages;
import ads.facebook.FacebookInterstitialAd;
import ads.facebook.FacebookNativeAd;
import ads.facebook.FacebookRewardedVideoAd;

import app.bidding.BidLossParams;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optActualAd.impl.InlineAdapter;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;
import com.jalvator.ads.optActualAd.impl.NativeLoadParams;
import com.jalvator.ads.optActualAd.impl.RewardedInterstitialActualAd;
import com.jalvator.ads.optActualAd.impl.RewardedVideoAdapter;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

public class FaceBookActualAdAdapter extends BaseActualAdAdapter {
    @Override
    public void onSdkInit(Application application) {
        // Setup at SDK start is delegated to the bid config that the base class holds.
        getBaseBidConfig().initBid(application);
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return FaceBookBidConfig.class;
    }

    @Override
    public BannerAdapter<?> createBanner(AdEventListener adEventListener) {
        return new FacebookBannerAd(adEventListener);
    }

    @Override
    public RewardedVideoAdapter<?> createInterstitial(AdEventListener adEventListener) {
        FacebookInterstitialAd interstitialAd = new FacebookInterstitialAd(adEventListener);
        // The state field is set to 0 before the object is handed to the framework.
        interstitialAd.state = 0;
        return interstitialAd;
    }

    @Override
    public SplashAdapter<?> createRewarded(AdEventListener adEventListener) {
        FacebookRewardedVideoAd rewardedVideoAd = new FacebookRewardedVideoAd(adEventListener);
        // As with the interstitial object, state starts at 0 before the object is returned.
        rewardedVideoAd.state = 0;
        return rewardedVideoAd;
    }

    @Override
    public RewardedInterstitialActualAd<?> createRewardedInterstitial(AdEventListener adEventListener) {
        return null;
    }

    @Override
    public InlineAdapter<?> createVideo(AdEventListener adEventListener) {
        return null;
    }

    @Override
    public NativeAdAdapter<?> createNative(NativeLoadParams nativeLoadParams) {
        return new FacebookNativeAd(nativeLoadParams);
    }

    @Override
    public InterstitialAdapter<?> createAppOpen(AdEventListener adEventListener) {
        return null;
    }

    @Override
    public String getRequestErrPosition(String errorMessage) {
        for (String error : FacebookErrorMessages.errorMessages) {
            if (errorMessage.contains(error)) {
                return error;
            }
        }
        return null;
    }

    @Override
    public String getShowErrPosition(String errorMessage) {
        for (String error : FacebookErrorMessages.ignoredErrors) {
            if (errorMessage.contains(error)) {
                return error;
            }
        }
        return null;
    }


    @Override
    public boolean isSingleCache(int adsType) {
        return false;
    }

    /**
     * Win URL: a null template gives null. Otherwise String.replace swaps every occurrence of both
     * price macros for lastPrice and of the loss macro for 0. With lastPrice 1.25,
     * "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" becomes "p=1.25&l=0". Double.toString writes 0.0001
     * as "1.0E-4". A template without the macros comes back unchanged.
     */
    @Override
    public String getBidNUrl(String baseUrl, OptAdInfoInner optAdInfo, double lastPrice) {
        if (baseUrl == null) {
            return null;
        }
        String result = baseUrl.replace("${AUCTION_PRICE}", Double.toString(lastPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(lastPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
        return result;
    }

    @Override
    public String getBidLUrl(String baseUrl, OptAdInfoInner optAdInfo, double lastPrice, BidLossParams lossParams) {
        if (baseUrl == null) {
            return null;
        }
        // The loss code is 102 for LOST_TO_HIGHER_BIDDER and 9 for AD_LOAD_FAIL. Any other value,
        // null included since == is used, gives 2. With lastPrice 0.5 lost to a higher bidder,
        // ${AUCTION_LOSS} becomes 102 and both price macros become 0.5.
        int bidCode = lossParams == BidLossParams.LOST_TO_HIGHER_BIDDER ? 102
                : lossParams == BidLossParams.AD_LOAD_FAIL ? 9 : 2;
        String result = baseUrl.replace("${AUCTION_PRICE}", Double.toString(lastPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(lastPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(bidCode));
        return result;
    }

    @Override
    public String getBidBUrl(String baseUrl, OptAdInfoInner optAdInfo, double lastPrice) {
        if (baseUrl == null) {
            return null;
        }
        // Billing URL: built exactly like the win URL, with a loss code of 0.
        String result = baseUrl.replace("${AUCTION_PRICE}", Double.toString(lastPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(lastPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
        return result;
    }
}
