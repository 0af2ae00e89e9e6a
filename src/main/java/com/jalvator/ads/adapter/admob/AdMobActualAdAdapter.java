/*
 * Plugs the AdMob network into the shared ad framework as a factory. The framework calls each
 * create method to get a per-format ad object bound to its listener, or to native load parameters
 * for native ads. It calls the two error-position methods to match SDK error text against known
 * message lists. Inline video and every bidding hook return null or false, so this network has no
 * bid config and no win, loss or billing URLs. onSdkInit is empty, so no per-application setup
 * runs here.
 */
package com.jalvator.ads.adapter.admob;

import admob.AdPrefs;
import admob.AdRegistry;
import app.ads.AppOpenAdManager;
import app.ads.BannerAdManager;
import app.ads.ErrorMessages;
import admob.LazyInitializer;
import app.ads.RewardedInterstitialAdapter;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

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

import app.bidding.BidLossParams;

public class AdMobActualAdAdapter extends BaseActualAdAdapter {
    @Override
    public void onSdkInit(Application application) {

    }

    @Override
    public BannerAdapter<?> createBanner(AdEventListener adEventListener) {
        BannerAdManager bannerAd = new BannerAdManager(adEventListener);
        // Seeds the banner before any load: state -1, empty unit and source ids, and a last eCPM
        // of -1.0.
        bannerAd.state = -1;
        bannerAd.adUnitId = "";
        // The handler is bound to the main looper, so work the banner posts through it runs on the
        // UI thread whichever thread called createBanner.
        bannerAd.handler = new Handler(Looper.getMainLooper());
        bannerAd.adSourceId = "";
        bannerAd.lastEcpm = -1.0;
        return bannerAd;
    }

    @Override
    public RewardedVideoAdapter<?> createInterstitial(AdEventListener adEventListener) {
        return new LazyInitializer(adEventListener);
    }

    @Override
    public SplashAdapter<?> createRewarded(AdEventListener adEventListener) {
        return new AdPrefs(adEventListener);
    }

    @Override
    public RewardedInterstitialActualAd<?> createRewardedInterstitial(AdEventListener adEventListener) {
        return new RewardedInterstitialAdapter(adEventListener);
    }

    @Override
    public InlineAdapter<?> createVideo(AdEventListener adEventListener) {
        // AdMob offers no inline video object here, so callers get null for this format.
        return null;
    }

    @Override
    public NativeAdAdapter<?> createNative(NativeLoadParams nativeLoadParams) {
        return new AdRegistry(nativeLoadParams);
    }

    @Override
    public InterstitialAdapter<?> createAppOpen(AdEventListener adEventListener) {
        return new AppOpenAdManager(adEventListener);
    }

    /**
     * Returns the first entry of ErrorMessages.networkErrorMessages, in list order, that appears
     * as a substring of the message, or null when none does; if the list held "timeout", the text
     * "load timeout after 5s" would yield "timeout". A null message throws on contains as soon as
     * the list has an entry.
     */
    @Override
    public String getRequestErrPosition(String errorMessage) {
        for (String error : ErrorMessages.networkErrorMessages) {
            if (errorMessage.contains(error)) {
                return error;
            }
        }
        return null;
    }

    /**
     * Same substring match as getRequestErrPosition, but against
     * ErrorMessages.ignoredErrorMessages.
     */
    @Override
    public String getShowErrPosition(String errorMessage) {
        for (String error : ErrorMessages.ignoredErrorMessages) {
            if (errorMessage.contains(error)) {
                return error;
            }
        }
        return null;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        // Null means no bid config class exists for AdMob.
        return null;
    }

    @Override
    public boolean isSingleCache(int adsType) {
        // Reports false for every ad type.
        return false;
    }

    /**
     * The three bid URL hooks all return null, so no notification URL is built for this network.
     */
    @Override
    public String getBidNUrl(String baseUrl, OptAdInfoInner optAdInfo, double lastPrice) {
        return null;
    }

    @Override
    public String getBidLUrl(String baseUrl, OptAdInfoInner optAdInfo, double lastPrice, BidLossParams lossParams) {
        return null;
    }

    @Override
    public String getBidBUrl(String baseUrl, OptAdInfoInner optAdInfo, double lastPrice) {
        return null;
    }
}
