package com.jalvator.ads.adapter.max;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.jalvator.ads.optActualAd.impl.AdPlatformBase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import show.ShowAdapter;

import platform.PlatformInitListener;
import platform.AdError;

import maxshow.MaxShowAdapter;
import sdk.AdSdkContext;
import settings.MuteSettings;

@Keep
public class MaxPlatform extends AdPlatformBase {

    private final String TAG = MaxPlatform.class.getSimpleName();
    /**
     * Loaded ad ids. The synchronized wrapper makes each add, remove and contains call atomic;
     * adding an id twice has no effect.
     */
    private Set<String> loadAdList;

    public MaxPlatform() {
        loadAdList = Collections.synchronizedSet(new HashSet<String>());
    }

    public void addLoadedAdId(String id) {
        loadAdList.add(id);
    }

    @Override
    public int getAdPlatformId() {
        return 20;
    }

    @Override
    public Class<? extends ShowAdapter> getShowAdapterClass() {
        return MaxShowAdapter.class;
    }

    public boolean hasLoadedAdId(String id) {
        return loadAdList.contains(id);
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener listener) {
        try {
            Context context = AdSdkContext.getInstance().getContext();
            // The mediation provider is set on the context-only instance before the settings-based
            // instance below is initialized.
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            //如果设备静音了
            AppLovinSdkSettings settings = new AppLovinSdkSettings(context);
            // Mute state is read once, at init; later MuteSettings changes are not applied here.
            settings.setMuted(MuteSettings.getInstance().isMuted());
            settings.setCreativeDebuggerEnabled(false);
            //初始化max sdk
            AppLovinSdk.getInstance(settings, context)
                    .initializeSdk(new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration config) {
                            // The creative debugger is disabled again after init, on both the
                            // local settings and the settings held by the instance.
                            settings.setCreativeDebuggerEnabled(false);
                            AppLovinSdk.getInstance(context).getSettings().setCreativeDebuggerEnabled(false);

                            listener.onInitSuccess(getAdPlatformId());
                        }
                    });

        } catch (Throwable error) {
            // Throwable is caught, so errors as well as exceptions become an init failure. Success
            // only ever comes from the callback.
            error.printStackTrace();

            //初始化出异常了
            listener.onInitFailure(getAdPlatformId(), AdError.of(getAdPlatformId() + " init fail:" + error.getMessage()));
        }
    }

    public void removeLoadedAdId(String id) {
        loadAdList.remove(id);
    }
}
