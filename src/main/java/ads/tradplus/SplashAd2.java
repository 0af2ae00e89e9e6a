/*
 * Wraps a TPSplash behind InterstitialAdapter. setParams loads at once for ids in loadedFiles;
 * otherwise SplashLoadTask reads a strategy off the main thread, then calls loadSplash through the
 * main poster. loadSplash reuses one TPSplash once created, attaching SplashListener and a kind 0
 * LoadStateListener, and requests a load on each call. showAd uses a container named by an extra
 * on the activity's intent, or else the container field, which SplashListener hides when the ad
 * closes. This id is dropped from platform 22's loaded set on release and whenever the splash is
 * not ready.
 */
package ads.tradplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ads.config.PlatformConfigHolder;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.open.splash.TPSplash;

import executor.BackgroundExecutor;

import java.util.HashMap;

import sdk.core.SdkCore;

public final class SplashAd2 extends InterstitialAdapter<TPSplash> {

    /**
     * View the splash was last shown in; set only by showAd's named-container branch and hidden by
     * SplashListener.onAdClosed.
     */
    public ViewGroup container;
    public String adId;
    public double price;
    public TPSplash splashAd;

    public SplashAd2(AdEventListener listener) {
        super(listener);
    }

    @Override
    public final boolean isSupportPreload() {
        TPSplash ad = splashAd;
        boolean success = true;
        if (ad != null) {
            boolean ready = ad.isReady();
            success = !ready;
            if (!ready)
                removeLoadedAdId2();
        } else {
            removeLoadedAdId2();
        }
        return success;
    }

    @Override
    public final void loadAd() {
        TPSplash ad = splashAd;
        if (ad != null) {
            ad.onDestroy();
            splashAd = null;
        }
    }

    /**
     * The default config and listeners are set only on first creation. Any call with a not-ready
     * splash drops the id from the loaded set, so SplashListener.onAdLoaded accepts the result.
     */
    public final void loadSplash(String adId, String adStrategy) {
        TradPlusAdUtils.disableAutoload(adId);
        this.adId = adId;
        Context context = SdkCore.getInstance().getAppContext();
        if (splashAd == null) {
            splashAd = new TPSplash(context, adId);
            if (adStrategy != null)
                splashAd.setDefaultConfig(adStrategy);
            if (!splashAd.isReady())
                removeLoadedAdId2();
            splashAd.setAutoLoadCallback(true);
            splashAd.setAdListener(new SplashListener(this, adId));
            splashAd.setAllAdLoadListener(new LoadStateListener(this, adId, 0));
        } else if (!splashAd.isReady()) {
            removeLoadedAdId2();
        }
        // immersive_mode 1 is set before every load, and loadAd is called with null.
        HashMap map = new HashMap();
        map.put("immersive_mode", Integer.valueOf(1));
        splashAd.setCustomParams(map);
        splashAd.loadAd(null);
    }

    @Override
    public final void release() {
        removeLoadedAdId2();
    }

    public final void removeLoadedAdId2() {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (platform instanceof TradplusPlatform)
            ((TradplusPlatform) platform).removeLoadedAdId(adId);
    }

    @Override
    public final void setParams(String adId, HashMap params) {
        SdkCore.getInstance().getAppContext();
        if (!TradPlusAdUtils.loadedFiles.contains(adId)) {
            BackgroundExecutor.execute(new SplashLoadTask(this, adId, params));
        } else {
            loadSplash(adId, null);
        }
    }

    @Override
    public final boolean showAd(Activity activity) {
        GlobalTradPlus.getInstance().refreshContext(activity);
        TPSplash splash = splashAd;
        if (splash != null && splashAd.isReady()) {
            Intent intent = activity.getIntent();
            // A missing intent is replaced by an empty one, so getStringExtra returns null and the
            // fallback branch runs.
            if (intent == null)
                intent = new Intent();
            String adContainer = intent.getStringExtra("mintegral_intent_key_splash_ad_container");
            if (TextUtils.isEmpty(adContainer)) {
                splashAd.showAd(container);
            } else {
                Resources resources = activity.getResources();
                int id = resources.getIdentifier(adContainer, "id", activity.getPackageName());
                // getIdentifier returns 0 for an unknown name, so the method returns false without
                // showing even though the ad is ready.
                if (id <= 0) {
                    return false;
                } else {
                    ViewGroup container = (ViewGroup) activity.findViewById(id);
                    this.container = container;
                    container.setVisibility(View.VISIBLE);
                    splashAd.showAd(container);
                }
            }
            return true;
        }
        return false;
    }
}
