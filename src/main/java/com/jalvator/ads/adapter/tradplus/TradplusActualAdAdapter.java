/*
 * Factory the ad framework uses to build TradPlus-backed ad objects, one wrapper per ad format.
 * Each create method wraps the caller's listener or native load parameters in a TradPlus wrapper
 * class. The other members return fixed answers: null for error positions, bid config and bid
 * URLs, and true for single caching.
 */
package com.jalvator.ads.adapter.tradplus;

import android.app.Application;

import app.bidding.BidLossParams;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.InlineAdapter;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;
import com.jalvator.ads.optActualAd.impl.NativeLoadParams;
import com.jalvator.ads.optActualAd.impl.RewardedInterstitialActualAd;
import com.jalvator.ads.optActualAd.impl.RewardedVideoAdapter;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import ads.tradplus.BannerAd2;
import ads.tradplus.InterstitialAd2;
import ads.tradplus.SplashAd2;
import ads.tradplus.TradPlusVideoAd;
import ads.tradplus.TradplusNativeAd;
import ads.tradplus.TradplusRewardAd;

public class TradplusActualAdAdapter extends BaseActualAdAdapter {
    @Override
    public void onSdkInit(Application application) {}

    @Override
    public InterstitialAdapter<?> createAppOpen(AdEventListener eventListener) {
        SplashAd2 ac = new SplashAd2(eventListener);
        // The wrapper starts with an empty adId and a price of 0 before it is handed to the
        // caller; the same holds for the banner and native wrappers.
        ac.adId = "";
        ac.price = 0;
        return ac;
    }

    @Override
    public BannerAdapter<?> createBanner(AdEventListener eventListener) {
        BannerAd2 ac = new BannerAd2(eventListener);
        // The value 50 is passed to BannerAd2 as it stands; BannerAd2 decides what it means.
        ac.size = 50;
        ac.adId = "";
        ac.price = 0;
        return ac;
    }

    @Override
    public RewardedVideoAdapter<?> createInterstitial(AdEventListener eventListener) {
        // The declared return type comes from the base class; the object built is an
        // InterstitialAd2 wrapping the given listener.
        return new InterstitialAd2(eventListener);
    }

    @Override
    public NativeAdAdapter<?> createNative(NativeLoadParams nativeLoadParams) {
        TradplusNativeAd ac = new TradplusNativeAd(nativeLoadParams);
        ac.adId = "";
        ac.price = 0;
        return ac;
    }

    @Override
    public SplashAdapter<?> createRewarded(AdEventListener eventListener) {
        return new TradplusRewardAd(eventListener);
    }

    @Override
    public RewardedInterstitialActualAd<?> createRewardedInterstitial(AdEventListener eventListener) {
        // No rewarded-interstitial adapter exists for this platform, so callers receive null and
        // must check for it.
        return null;
    }

    @Override
    public InlineAdapter<?> createVideo(AdEventListener eventListener) {
        return new TradPlusVideoAd(eventListener);
    }

    @Override
    public String getRequestErrPosition(String innerErrorCode) {
        // No error-code mapping exists, so every innerErrorCode yields null here and in
        // getShowErrPosition.
        return null;
    }

    @Override
    public String getShowErrPosition(String innerErrorCode) {
        return null;
    }

    @Override
    public boolean isSingleCache(int sourceAdType) {
        // Returns true for every sourceAdType, without looking at the argument.
        return true;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        // With no bid config class, getBidNUrl, getBidBUrl and getBidLUrl below likewise return
        // null for any input.
        return null;
    }

    @Override
    public String getBidNUrl(String adType, OptAdInfoInner adsInfo, double reducePrice) {
        return null;
    }

    @Override
    public String getBidBUrl(String adType, OptAdInfoInner adsInfo, double reducePrice) {
        return null;
    }

    @Override
    public String getBidLUrl(String adType, OptAdInfoInner adsInfo, double reducePrice, BidLossParams extra) {
        return null;
    }
}
