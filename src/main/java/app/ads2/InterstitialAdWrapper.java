package app.ads2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.bridge.AdPlatformUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optActualAd.impl.k_2;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import app.support.AdHelper;
import ads.config.OptAdManager;
import ads.param.AdHeadParam;
import ads.param.AdPaidInfo;
import sdk.core.SdkCore;
import analytics2.AppsFlyerTracker;
import analytics2.ContextHolder;
import analytics2.EventConfig;
import measure.log.ErrorLogger;
import measure.model.AdSdkListener;
import measure.model.BaseEvent;
import measure.util.JsonBuilder;
import measure.util.OutputDeviceState;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each implemented interface expects a different delegate type, so an instance only serves the
 * role that matches what it was built with; calling another role's methods fails the cast with a
 * ClassCastException.
 */
public class InterstitialAdWrapper implements AppsFlyerConversionListener, OptAdShowListener, k_2 {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    public static volatile InterstitialAdWrapper instance;
    /**
     * Holds a HashMap (for getViewFloat), an AdHeadParam after init, an ActualAdInterstitial (k_2
     * callbacks), an OptAdShowListener (show callbacks) or a ContextHolder (conversion callbacks).
     */
    public Object delegate;

    public InterstitialAdWrapper() {
        // Keys are views, and each value is a map from a key name to a float array; getViewFloat
        // relies on this shape.
        this.delegate = new HashMap();
    }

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

    public static AdHeadParam createInitParams(String appId, String appKey, String lang, boolean debug) {
        AdHeadParam initParams = new AdHeadParam();
        initParams.url = SdkCore.getInstance().adUrl;
        // The debug flag alone picks this id; the caller's appId is stored as adAppId instead.
        initParams.appId = debug ? "10027" : "20023";
        initParams.adAppId = appId;
        // A null or empty language falls back to the device locale code.
        if (TextUtils.isEmpty(lang)) {
            initParams.appLang = AdHelper.getLocaleCode();
        } else {
            initParams.appLang = lang;
        }

        initParams.key = appKey;

        return initParams;
    }

    /**
     * The k_2 callbacks cast the delegate to ActualAdInterstitial, so a null delegate throws
     * NullPointerException.
     */
    @Override
    public void A(int i) {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.l(i);
    }

    @Override
    public void B(int type, int code, String msg) {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.g(type, code, msg);
    }

    @Override
    public void D(AdPaidInfo adPaidInfo) {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.j(adPaidInfo);
    }

    @Override
    public void F() {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.k();
    }

    @Override
    public void H() {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.s();
    }

    @Override
    public void a() {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.i();
    }

    @Override
    public void b(double bidPrice) {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.m(bidPrice);
    }

    @Override
    public void c(double bidPrice) {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.o(bidPrice);
    }

    @Override
    public void d() {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.n();
    }

    /**
     * The singleton has a null delegate. The lock is the OptAdManager class object, so it is
     * shared with any other code that synchronizes on that class.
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
     * The flag is true only when the mode type maps to CTV and the output device state is
     * NOT_DETECTED. Mode 1 maps to MOBILE and any value other than 1 or 4 maps to OTHER.
     */
    public JSONObject buildDeviceInfo(View view) {
        boolean noOutput = false;
        JSONObject deviceInfo = JsonBuilder.create(0, 0, 0, 0);
        BaseEvent inputDeviceStatus = OutputDeviceState.status;
        int currentModeType = AdPlatformUtils.uiModeManager.getCurrentModeType();
        AdSdkListener deviceCategory;
        if (currentModeType == 1) {
            deviceCategory = AdSdkListener.MOBILE;
        } else if (currentModeType == 4) {
            deviceCategory = AdSdkListener.CTV;
        } else {
            deviceCategory = AdSdkListener.OTHER;
        }
        // Only a CTV device reports the detected output device status.
        if (deviceCategory != AdSdkListener.CTV) {
            inputDeviceStatus = BaseEvent.UNKNOWN;
        }
        switch (inputDeviceStatus) {
            case NOT_DETECTED:
                noOutput = true;
                break;
            default:
                break;
        }
        try {
            deviceInfo.put("noOutputDevice", noOutput);
        } catch (JSONException e) {
            // The object is still returned, just without the noOutputDevice key.
            ErrorLogger.log("Error with setting output device status", e);
        }
        return deviceInfo;
    }

    public void init(OptAdSdkConfig config) {
        // This replaces whatever delegate the instance had, so the listener and getViewFloat casts
        // fail afterwards.
        this.delegate = createInitParams(config.getAppId(), config.getAppKey(), config.getLanguage(), config.isDebug());
        initSdk(config.getAppId(), config.getAppKey(), config.getLanguage(), config.isDebug());
    }
    /**
     * Returns NaN when the view, the key, the inner map or the array is missing or the array is
     * empty. For example, {view: {"alpha": [0.5, 1.0]}} with key "alpha" gives 0.5.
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
    public void i(int i, int i2) {
        ((ActualAdInterstitial) this.delegate).w(i, i2);
    }

    @Override
    public void j(AdPaidInfo adPaidInfo) {
        ((ActualAdInterstitial) this.delegate).z(adPaidInfo);
    }

    @Override
    public void k() {
        // r runs before destroy, while the ad is still live.
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.r();
        adInterstitial.destroy();
    }

    @Override
    public void l(int value) {
        ((ActualAdInterstitial) this.delegate).v(value);
    }

    @Override
    public void m(int errorCode) {
        ((ActualAdInterstitial) this.delegate).q(errorCode);
    }

    @Override
    public void n() {
        ((ActualAdInterstitial) this.delegate).B();
    }

    @Override
    public void q() {
        ((ActualAdInterstitial) this.delegate).p();
    }

    @Override
    public void s(int status, int errorCode, String errorMsg) {
        ((ActualAdInterstitial) this.delegate).x(status, errorCode, errorMsg);
    }

    @Override
    public void u(int value) {
        ((ActualAdInterstitial) this.delegate).t(value);
    }

    @Override
    public void y(double price) {
        ActualAdInterstitial adInterstitial = (ActualAdInterstitial) this.delegate;
        adInterstitial.u(price);
    }

    @Override
    public void onAdClicked(OptAdInfo optAdInfo) {
        // Show callbacks go only to a non-null delegate, so on the singleton they are dropped
        // silently.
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

    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
        // The holder must be non-null; only its context may be null.
        ContextHolder holder = (ContextHolder) this.delegate;
        // The flag is set even when no sign-up is tracked because the context is null.
        AppsFlyerTracker.initialized = true;
        Context context = holder.context;
        if (context != null) {
            AppsFlyerTracker.trackSignUp(context, EventConfig.INSTANCE.getUserId());
        }
    }

    @Override
    public void onConversionDataFail(String str) {
        try {
            // The remaining AppsFlyer callbacks only read the flag and send nothing.
            boolean initialized = AppsFlyerTracker.initialized;
        } catch (Throwable th) {
        }
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        try {
            boolean initialized = AppsFlyerTracker.initialized;
        } catch (Throwable th) {
        }
    }

    @Override
    public void onAttributionFailure(String str) {
        try {
            boolean initialized = AppsFlyerTracker.initialized;
        } catch (Throwable th) {
        }
    }
}
