/*
 * Adapts ad SDK callbacks onto one object held in the untyped delegate field, whose expected type
 * depends on which method runs. The AdEventListener callbacks cast the delegate to ActualAd and
 * pass each event to one ActualAd method. The OptAdShowListener callbacks cast it to
 * OptAdShowListener and forward only when it is non-null. getViewFloat instead reads the delegate
 * as a nested HashMap of per-view float arrays. The shared singleton starts with no delegate, and
 * init replaces it with the AdHeadParam built by createInitParams, so whatever a callback needs
 * must be in the delegate when that callback arrives.
 */
package app.ads2;

import android.text.TextUtils;
import android.view.View;


import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import app.support.AdHelper;
import ads.config.OptAdManager;
import ads.param.AdHeadParam;
import ads.param.AdPaidInfo;
import sdk.core.SdkCore;

import java.util.HashMap;


public class InterstitialAdWrapper implements OptAdShowListener, AdEventListener {

    /**
     * Volatile so that a thread seeing it non-null in getInstance's unlocked check also sees the
     * fully built object.
     */
    public static volatile InterstitialAdWrapper instance;
    /**
     * Holds a HashMap (for getViewFloat), an AdHeadParam after init, an ActualAd (AdEventListener
     * callbacks), an OptAdShowListener (show callbacks).
     */
    public Object delegate;

    /**
     * Starts with an empty map, the shape getViewFloat reads.
     */
    public InterstitialAdWrapper() {
        this.delegate = new HashMap();
    }

    /**
     * Wraps an existing delegate; the object's type decides which methods can run without a
     * ClassCastException.
     */
    public InterstitialAdWrapper(Object o) {
        this.delegate = o;
    }

    // Leaves the delegate unset; used by the singleton.
    public InterstitialAdWrapper(int i) {
    }


    public static void initSdk(String appId, String appKey, String lang, boolean debug) {
        if (TextUtils.isEmpty(lang)) {
            lang = AdHelper.getLocaleCode();
        }
    }

    /**
     * Builds the request header from the SDK-wide ad URL and the given app id and key, and debug
     * only chooses which of two fixed values goes in appId. A null or empty lang falls back to
     * AdHelper's locale code; any other value is copied as given.
     */
    public static AdHeadParam createInitParams(String appId, String appKey, String lang, boolean debug) {
        AdHeadParam initParams = new AdHeadParam();
        initParams.url = SdkCore.getInstance().adUrl;
        initParams.appId = debug ? "10027" : "20023";
        initParams.adAppId = appId;
        if (TextUtils.isEmpty(lang)) {
            initParams.appLang = AdHelper.getLocaleCode();
        } else {
            initParams.appLang = lang;
        }

        initParams.key = appKey;

        return initParams;
    }

    /**
     * The AdEventListener callbacks cast the delegate to ActualAd, so a null delegate throws
     * NullPointerException.
     */
    @Override
    public void onAdDisplayed(int subtype) {
        ((ActualAd) this.delegate).onLoadSuccessWithSub(subtype);
    }

    @Override
    public void onAdFailed(int type, int code, String msg) {
        ((ActualAd) this.delegate).onLoadFailed(type, code, msg);
    }

    @Override
    public void onAdShow(AdPaidInfo adPaidInfo) {
        ((ActualAd) this.delegate).onAdmobEcpmReceived(adPaidInfo);
    }

    @Override
    public void onAdReady() {
        ((ActualAd) this.delegate).onAdClicked();
    }

    @Override
    public void onAdImpression() {
        ((ActualAd) this.delegate).releaseStrategyData();
    }

    @Override
    public void onAdLoaded() {
        ((ActualAd) this.delegate).onLoadSuccess();
    }

    @Override
    public void onPrice(double bidPrice) {
        ((ActualAd) this.delegate).setAdEcpm(bidPrice);
    }

    @Override
    public void onRevenue(double bidPrice) {
        ((ActualAd) this.delegate).notifyBidPrice(bidPrice);
    }

    @Override
    public void onAdDismissed() {
        ((ActualAd) this.delegate).notifyReady();
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance. The lock is the OptAdManager class
     * object, so it is shared with any other code that synchronizes on that class.
     */
    public static InterstitialAdWrapper getInstance() {
        if (instance == null) {
            synchronized (OptAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdWrapper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites any earlier delegate with the built parameters, then calls initSdk with the same
     * config values.
     */
    public void init(OptAdSdkConfig config) {
        this.delegate = createInitParams(config.getAppId(), config.getAppKey(), config.getLanguage(), config.isDebug());
        initSdk(config.getAppId(), config.getAppKey(), config.getLanguage(), config.isDebug());
    }
    /**
     * Expects the delegate to be a HashMap from View to a HashMap of String to float[], and
     * returns the first float stored for that view and key. Each missing level gives NaN: with
     * {view: {"alpha": [0.5f, 1f]}} a lookup of "alpha" returns 0.5f, while an unknown view,
     * unknown key, null entry or empty array returns NaN.
     */
    public float getViewFloat(View view, String key) {
        HashMap hashMap = (HashMap) this.delegate;
        if (!hashMap.containsKey(view)) {
            return Float.NaN;
        }
        HashMap hashMap2 = (HashMap) hashMap.get(view);
        if (hashMap2 == null || !hashMap2.containsKey(key)) {
            return Float.NaN;
        }
        float[] values = (float[]) hashMap2.get(key);
        if (values == null) {
            return Float.NaN;
        }
        return values.length > 0 ? values[0] : Float.NaN;
    }


    @Override
    public void onAdStatus(int i, int i2) {
        ((ActualAd) this.delegate).onRewardWithInstance(i, i2);
    }

    @Override
    public void onAdRequest(AdPaidInfo adPaidInfo) {
        ((ActualAd) this.delegate).reportEcpm(adPaidInfo);
    }

    @Override
    public void onAdClosed() {
        // onAdClosed runs before destroy, while the ad is still live.
        ActualAd ad = (ActualAd) this.delegate;
        ad.onAdClosed();
        ad.destroy();
    }

    @Override
    public void onAdPrepared(int value) {
        ((ActualAd) this.delegate).onReward(value);
    }

    @Override
    public void onAdErrorCode(int errorCode) {
        ((ActualAd) this.delegate).onAdClickedWithSub(errorCode);
    }

    @Override
    public void onAdClicked2() {
        ((ActualAd) this.delegate).notifyAdExpired();
    }

    @Override
    public void onAdRewarded() {
        ((ActualAd) this.delegate).onShowSuccess();
    }

    @Override
    public void onAdEvent(int status, int errorCode, String errorMsg) {
        ((ActualAd) this.delegate).onShowFailed(status, errorCode, errorMsg);
    }

    @Override
    public void onAdProgress(int value) {
        ((ActualAd) this.delegate).onShowSuccessWithSub(value);
    }

    @Override
    public void onCost(double price) {
        ((ActualAd) this.delegate).notifyAdPrice(price);
    }

    @Override
    public void onAdClicked(OptAdInfo optAdInfo) {
        // Each show callback drops the event when the delegate is null; a non-null delegate of
        // another type still throws ClassCastException at this cast.
        OptAdShowListener ins = (OptAdShowListener) this.delegate;
        if (ins != null) {
            ins.onAdClicked(optAdInfo);
        }
    }

    @Override
    public void onAdClose(OptAdInfo optAdInfo) {
        OptAdShowListener ins = (OptAdShowListener) this.delegate;
        if (ins != null) {
            ins.onAdClose(optAdInfo);
        }
    }

    @Override
    public void onAdReward(OptAdInfo optAdInfo, int i) {
        OptAdShowListener ins = (OptAdShowListener) this.delegate;
        if (ins != null) {
            ins.onAdReward(optAdInfo, i);
        }
    }

    @Override
    public void onAdShowFailed(OptAdInfo optAdInfo, OptAdError optAdError) {
        OptAdShowListener ins = (OptAdShowListener) this.delegate;
        if (ins != null) {
            ins.onAdShowFailed(optAdInfo, optAdError);
        }
    }

    @Override
    public void onAdShowSuccess(OptAdInfo optAdInfo) {
        OptAdShowListener ins = (OptAdShowListener) this.delegate;
        if (ins != null) {
            ins.onAdShowSuccess(optAdInfo);
        }
    }

    @Override
    public void onAdmobPingBack(OptAdInfo optAdInfo) {
        OptAdShowListener ins = (OptAdShowListener) this.delegate;
        if (ins != null) {
            ins.onAdmobPingBack(optAdInfo);
        }
    }
}
