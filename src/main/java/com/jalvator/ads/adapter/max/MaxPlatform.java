/*
 * Starts the AppLovin SDK in MAX mediation mode and keeps a thread-safe set of ad ids that callers
 * mark as loaded and later remove. initPlatform takes the app context from SdkCore and applies the
 * app's mute flag to a fresh settings object. It reports success to the InitCallback from the
 * SDK's initialization listener, so the report comes asynchronously. Any throwable raised during
 * setup is caught and reported as a failure carrying the platform id and the error message.
 */
package com.jalvator.ads.adapter.max;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import adcallback.InitCallback;
import adcallback.InitError;

import com.jalvator.ads.optAdApi.OptAdSdk;
import sdk.core.SdkCore;

@Keep
public class MaxPlatform extends AbstractAdPlatform {

    private final String TAG = MaxPlatform.class.getSimpleName();
    /**
     * The synchronized wrapper lets add, contains and remove be called from different threads.
     * Adding the same id twice keeps one entry.
     */
    private Set<String> loadAdList;

    public MaxPlatform() {
        loadAdList = Collections.synchronizedSet(new HashSet<String>());
    }

    /** AdPlatformUtils creates it with the config's sdk key; the SDK itself reads its key from the manifest. */
    public MaxPlatform(String sdkKey) {
        this();
    }

    public void addLoadedAdId(String id) {
        loadAdList.add(id);
    }

    @Override
    public int getAdPlatformId() {
        return 20;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return null; // the app has no MAX format adapters: only the SDK starts
    }

    public boolean hasLoadedAdId(String id) {
        return loadAdList.contains(id);
    }

    @Override
    public void initPlatform(@NonNull InitCallback listener) {
        try {
            Context context = SdkCore.getInstance().getAppContext();
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            //如果设备静音了
            AppLovinSdkSettings settings = new AppLovinSdkSettings(context);
            // Ad muting follows OptAdSdk.isMute() as read at this moment; a later change to that
            // flag is not applied by this class.
            settings.setMuted(OptAdSdk.isMute());
            settings.setCreativeDebuggerEnabled(false);
            //初始化max sdk
            AppLovinSdk.getInstance(settings, context)
                    .initializeSdk(new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration config) {
                            // Once the SDK reports it is ready, the creative debugger is turned
                            // off again on both the local settings object and the context
                            // instance's settings, and only then is success passed on.
                            settings.setCreativeDebuggerEnabled(false);
                            AppLovinSdk.getInstance(context).getSettings().setCreativeDebuggerEnabled(false);

                            listener.onInitSuccess(getAdPlatformId());
                        }
                    });

        } catch (Throwable error) {
            error.printStackTrace();

            //初始化出异常了
            listener.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + error.getMessage()));
        }
    }

    public void removeLoadedAdId(String id) {
        loadAdList.remove(id);
    }
}
