/*
 * Process-wide singleton that initialises the Maticoo SDK and reports the outcome to adapters
 * through the TPInitMediation helpers. Each initSDK call first records the app key and optional
 * display name from the server parameters. It calls the callback directly when isInited(appKey) is
 * true and returns when hasInit(appKey, callback) is true. Otherwise it either reports success if
 * the SDK is already initialised or starts MaticooAds.init and forwards the result with
 * sendResult. getParameters supplies the local extras map used by the init config and by the ad
 * requests in this package.
 */
package com.tradplus.ads.maticoo;

import android.content.Context;
import android.text.TextUtils;

import com.maticoo.sdk.InitConfiguration;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.util.TestDeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class MaticooInitManager extends TPInitMediation {
    private static final String TAG = "zMaticoo";
    private static MaticooInitManager sInstance;
    private String appKey;
    private String mName;
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized MaticooInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new MaticooInitManager();
        }
        return sInstance;
    }

    @Override
    public String getNetworkVersionName() {
        if (TextUtils.isEmpty(mName)) {
            return "zMaticoo";
        }
        return mName;
    }

    @Override
    public String getNetworkVersionCode() {
        return MaticooAds.getSDKVersion();
    }

    @Override
    public void initSDK(final Context context, Map<String, Object> localParams, Map<String, String> serverParams, final InitCallback initCallback) {
        // With null or empty parameters the app key and name from an earlier call are kept.
        if (serverParams != null && serverParams.size() > 0) {
            appKey = serverParams.get("AppKey");
            if (serverParams.containsKey("name")){
                mName = serverParams.get("name");
            }
        }
        if (isInited(appKey)) {
            initCallback.onSuccess();
            return;
        }
        if (hasInit(appKey,initCallback)){
            return;
        }
        // If the SDK is already initialised, success is reported for this key without calling init
        // again.
        if (MaticooAds.isInit()) {
            sendResult(appKey,true);
            return;
        }
        // SDK logging is turned on only when the test-device setting asks for it.
        boolean isTest = TestDeviceUtil.getInstance().isNeedTestDevice();
        InitConfiguration config = new InitConfiguration.Builder()
                .appKey(appKey)
                .localExtra(getParameters())
                .logEnable(isTest)
                .build();
        MaticooAds.init(config, new com.maticoo.sdk.core.InitCallback() {
            @Override
            public void onSuccess() {
                sendResult(appKey,true);
            }

            @Override
            public void onError(com.maticoo.sdk.utils.error.InternalError error) {
                if (null != error) {
                    int errorCode = error.getErrorCode();
                    String errorMessage = error.getErrorMessage();
                    // The int code is turned into a string, for example 1001 becomes "1001". A
                    // null error yields an empty code with "Unspecified error."
                    sendResult(appKey,false, errorCode + "", errorMessage);
                } else {
                    sendResult(appKey,false, "","Unspecified error.");
                }
            }
        });
    }
    public Map<String, Object> getParameters() {
        // A new map on each call, so a caller that changes it does not affect the others.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("mediation", "TradPlus");
        return parameters;
    }

    /**
     * No GDPR data is passed on to the SDK; the hook is empty.
     */
    @Override
    public void suportGDPR(Context context, Map<String, Object> data) {

    }
}
