/*
 * Starts the Mintegral (MBridge) SDK on a background task and tracks ad ids that callers mark as
 * loaded. The constructor fixes the app id and key once and uses built-in test values when test
 * mode is on for this platform's id. initPlatform captures the app context on the calling thread
 * and hands doInitPlatform to BackgroundExecutor. That method builds the configuration map, sets
 * consent and private-info authorization, initializes the SDK, and then reports success, or
 * failure if any step throws.
 */
package com.jalvator.ads.adapter.mintegral;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import adcallback.InitCallback;
import adcallback.InitError;

import app.support.AdHelper;
import sdk.core.SdkCore;
import executor.BackgroundExecutor;

@Keep
public class MintegralAdPlatform extends AbstractAdPlatform {

    private static final String TAG = "MintegralAdPlatform";
    private String mAdAppKey = "";
    private String mAppId = "";
    /**
     * Synchronized so loaded ids can be added, checked and removed from different threads; adding
     * an id twice keeps one entry.
     */
    private Set<String> loadAdList;


    public MintegralAdPlatform(String appId, String appKey) {
        this.loadAdList = Collections.synchronizedSet(new HashSet<String>());

        // Test mode is read only here, so switching it after construction does not change the
        // credentials that doInitPlatform passes to the SDK.
        if (AdHelper.isTestModeAdnId(getAdPlatformId())) {
            this.mAppId = "YOUR_MINTEGRAL_TEST_APP_ID";
            this.mAdAppKey = "YOUR_MINTEGRAL_TEST_APP_KEY";
        } else {
            this.mAppId = appId;
            this.mAdAppKey = appKey;
        }
    }

    public void addLoadedAdId(String id) {
        loadAdList.add(id);
    }

    @Override
    public int getAdPlatformId() {
        return 14;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return null; // the app has no Mintegral format adapters: only the SDK starts
    }

    public boolean hasLoadedAdId(String id) {
        return loadAdList.contains(id);
    }

    @Override
    public void initPlatform(@NonNull InitCallback listener) {
        if (!AdHelper.isDebugMode()) {
            AdHelper.isTestModeAdnId(getAdPlatformId());
        }
        Context context = SdkCore.getInstance().getAppContext();
        //交给任务调度器去初始化该sdk
        BackgroundExecutor.execute(() -> doInitPlatform(context, listener));

    }

    public void removeLoadedAdId(String id) {
        loadAdList.remove(id);
    }

    private void doInitPlatform(Context context, InitCallback listener) {
        try {
            //实例化Mintegral sdk，并获取配置信息
            final MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            final Map<String, String> sdkMap = sdk.getMBConfigurationMap(this.mAppId, this.mAdAppKey);

            //设置用户同意状态
            sdk.setConsentStatus(context, 1);

            //设置用户的个人信息授权状态
            sdk.setUserPrivateInfoType(context, "authority_all_info", 1);

            //初始化SDK
            sdk.init(sdkMap, context);

            // Success is reported as soon as init returns, with no further readiness signal
            // awaited from the SDK.
            listener.onInitSuccess(getAdPlatformId());
        } catch (final Exception err) {
            listener.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + err.getMessage()));
        }
    }
}
