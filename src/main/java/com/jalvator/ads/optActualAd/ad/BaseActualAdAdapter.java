/*
 * A per-platform factory that AdapterCache returns by platform id. Each ActualAd wrapper calls the
 * create method for its own format and gets back a format adapter wired to the listener it passes.
 * Subclasses also build bid win, loss and billing URLs from an OptAdInfoInner and a requested CPM,
 * handle SDK setup, and map position ids for error reports. getBaseBidConfig lazily builds the
 * platform's BaseBidConfig from the class that getBidConfig names.
 */
package com.jalvator.ads.optActualAd.ad;

import android.app.Application;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optActualAd.impl.RewardedVideoAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;
import com.jalvator.ads.optActualAd.impl.RewardedInterstitialActualAd;
import com.jalvator.ads.optActualAd.impl.InlineAdapter;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.NativeLoadParams;

import app.bidding.BidLossParams;

public abstract class BaseActualAdAdapter {

    public abstract InterstitialAdapter<?> createAppOpen(AdEventListener adEventListener);

    public abstract BannerAdapter<?> createBanner(AdEventListener adEventListener);

    public abstract RewardedVideoAdapter<?> createInterstitial(AdEventListener adEventListener);

    /**
     * Native takes a NativeLoadParams instead of an AdEventListener; ActualAdNative passes a
     * NativeForwarder here.
     */
    public abstract NativeAdAdapter<?> createNative(NativeLoadParams nativeLoadParams);

    public abstract SplashAdapter<?> createRewarded(AdEventListener adEventListener);
    public abstract RewardedInterstitialActualAd<?> createRewardedInterstitial(AdEventListener adEventListener);

    public abstract InlineAdapter<?> createVideo(AdEventListener adEventListener);

    /**
     * Must name a BaseBidConfig subclass with an accessible no-argument constructor, because
     * getBaseBidConfig creates it through Class.newInstance.
     */
    public abstract Class<? extends BaseBidConfig> getBidConfig();

    public abstract String getBidBUrl(String bUrl, OptAdInfoInner nowInfo, double requestCpm);
    public abstract String getBidLUrl(String lUrl, OptAdInfoInner nowInfo, double requestCpm, BidLossParams params);
    public abstract String getBidNUrl(String nUrl, OptAdInfoInner nowInfo, double requestCpm);

    public abstract void onSdkInit(Application context);
    public abstract String getShowErrPosition(String positionId);
    public abstract String getRequestErrPosition(String positionId);

    /**
     * Receives a platform id even though each factory is already looked up per platform.
     */
    public abstract boolean isSingleCache(int platformId);

    /**
     * Cached result of getBaseBidConfig, shared by every caller of this factory.
     */
    private BaseBidConfig baseBidConfig;


    /**
     * Synchronized so concurrent callers share one instance. If creation throws, the exception is
     * swallowed and null is returned; because the field stays null, the next call tries again.
     */
    public synchronized BaseBidConfig getBaseBidConfig(){
        if (null == baseBidConfig) {
            try {
                baseBidConfig = (BaseBidConfig) getBidConfig().newInstance();
            } catch (Exception ignored) {
            }
        }
        return baseBidConfig;
    }
}
