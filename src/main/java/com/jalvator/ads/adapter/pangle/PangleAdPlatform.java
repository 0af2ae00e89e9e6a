/*
 * Starts the Pangle (PAGSdk) ads SDK with a config built from the app id and the application's
 * icon, and relays the SDK's callbacks to the InitCallback. Failure reaches the listener by two
 * paths. The SDK's fail callback passes its own code and message, while a throwable raised during
 * setup is caught and reported with the platform id in the message.
 */
package com.jalvator.ads.adapter.pangle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import adcallback.InitCallback;
import adcallback.InitError;

import sdk.core.SdkCore;

@Keep
public class PangleAdPlatform extends AbstractAdPlatform {

    private final String TAG = PangleAdPlatform.class.getSimpleName();

    private final String AppId;

    public PangleAdPlatform(String appId) {
        AppId = appId;
    }

    /**
     * The config renders ads with a TextureView and declares no multi-process support; iconResId
     * is the resource id taken from ApplicationInfo.icon.
     */
    private PAGConfig buildConfig(String appId, int iconResId) {
        return new PAGConfig.Builder()
                .appId(appId)
                .appIcon(iconResId)
                .useTextureView(true)
                .supportMultiProcess(false)
                .build();
    }

    @Override
    public int getAdPlatformId() {
        return 6;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return null; // the app has no Pangle format adapters: only the SDK starts
    }

    @Override
    public void initPlatform(@NonNull InitCallback listener) {
        try {
            PAGSdk.init(SdkCore.getInstance().getAppContext(), buildConfig(AppId, SdkCore.getInstance().getAppContext().getApplicationInfo().icon), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    listener.onInitSuccess(getAdPlatformId());
                }

                @Override
                public void fail(int code, String msg) {
                    // Keeps the SDK's numeric error code, unlike the catch path below, which has
                    // only a message to report.
                    listener.onInitFailure(getAdPlatformId(), new InitError(code, msg));
                }
            });
        } catch (Throwable error) {
            error.printStackTrace();
            listener.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + error.getMessage()));
        }
    }
}
