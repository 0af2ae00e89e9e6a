package com.jalvator.ads.adapter.pangle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.optActualAd.impl.AdPlatformBase;

import show.ShowAdapter;

import platform.PlatformInitListener;
import platform.AdError;

import pangleshow.PangleShowAdapter;
import sdk.AdSdkContext;

@Keep
public class PangleAdPlatform extends AdPlatformBase {

    private final String TAG = PangleAdPlatform.class.getSimpleName();

    private final String AppId;

    public PangleAdPlatform(String appId) {
        AppId = appId;
    }

    /**
     * Ads render through a TextureView and the SDK is set for a single process.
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
    public Class<? extends ShowAdapter> getShowAdapterClass() {
        return PangleShowAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener listener) {
        try {
            // The icon resource comes from AdSdkContext. The outcome arrives through the callback;
            // the catch covers only errors thrown synchronously by init.
            PAGSdk.init(AdSdkContext.getInstance().getContext(), buildConfig(AppId, AdSdkContext.getInstance().appIconResId), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    listener.onInitSuccess(getAdPlatformId());
                }

                @Override
                public void fail(int code, String msg) {
                    // The SDK's own code and message are passed on unchanged.
                    listener.onInitFailure(getAdPlatformId(), new AdError(code, msg));
                }
            });
        } catch (Throwable error) {
            error.printStackTrace();
            listener.onInitFailure(getAdPlatformId(), AdError.of(getAdPlatformId() + " init fail:" + error.getMessage()));
        }
    }
}
