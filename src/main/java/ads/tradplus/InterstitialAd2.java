/*
 * Wraps a TPInterstitial behind the RewardedVideoAdapter interface. setParams loads directly when
 * the id is in loadedFiles; otherwise it sends an InterstitialLoadTask to the background executor,
 * which later calls loadInterstitial on the main poster with a strategy string. Once created, a
 * single TPInterstitial is reused for later loads, carrying InterstitialListener for lifecycle
 * events and InterstitialLoadListener for load start. showAd shows only when the SDK reports the
 * ad ready.
 */
package ads.tradplus;

import android.app.Activity;
import android.content.Context;

import ads.config.PlatformConfigHolder;

import app.bidding.BidResult;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.RewardedVideoAdapter;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import executor.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

import sdk.core.SdkCore;

public final class InterstitialAd2 extends RewardedVideoAdapter<TPInterstitial> {

    /**
     * Simple class name, put in front of error messages by InterstitialListener.onAdVideoError.
     */
    public final String tag;
    public String adId;
    public double price;
    public TPInterstitial interstitial;

    public InterstitialAd2(AdEventListener listener) {
        super(listener);
        tag = InterstitialAd2.class.getSimpleName();
        // Starts with an empty id and zero price, so removeLoadedAdId4 and impression reports have
        // defined values before the first load.
        this.adId = "";
        this.price = 0.0;
    }

    @Override
    public final void fillAd(String adId, BidResult bidResult) {
    }

    @Override
    public final boolean isSupportPreload() {
        TPInterstitial ad = interstitial;
        boolean success = true;
        if (ad != null) {
            boolean ready = ad.isReady();
            success = !ready;
            if (!ready)
                removeLoadedAdId4();
        } else {
            removeLoadedAdId4();
        }
        return success;
    }

    @Override
    public final void loadAd() {
        TPInterstitial ad = interstitial;
        if (ad != null) {
            ad.onDestroy();
            interstitial = null;
        }
    }

    /**
     * The default config and listeners are applied only when the interstitial is first created, so
     * a later call with a different strategy does not reapply it. Both branches drop the id from
     * the loaded set while the ad is not ready, so onAdLoaded's duplicate check accepts the
     * reload.
     */
    public final void loadInterstitial(String adId, String adStrategy) {
        TradPlusAdUtils.disableAutoload(adId);
        this.adId = adId;
        Context context = SdkCore.getInstance().getAppContext();
        if (interstitial == null) {
            interstitial = new TPInterstitial(context, adId);
            if (adStrategy != null)
                interstitial.setDefaultConfig(adStrategy);
            if (!interstitial.isReady())
                removeLoadedAdId4();
            interstitial.setAutoLoadCallback(true);
            interstitial.setAdListener(new InterstitialListener(this, adId));
            interstitial.setAllAdLoadListener(new InterstitialLoadListener(this, adId));
        } else if (!interstitial.isReady()) {
            removeLoadedAdId4();
        }
        // Custom params with immersive_mode 1 are set again before every load, on both new and
        // reused instances.
        HashMap map = new HashMap();
        map.put("immersive_mode", Integer.valueOf(1));
        interstitial.setCustomParams(map);
        interstitial.loadAd();
    }

    @Override
    public final void release() {
        removeLoadedAdId4();
    }

    public final void removeLoadedAdId4() {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (platform instanceof TradplusPlatform)
            ((TradplusPlatform) platform).removeLoadedAdId(adId);
    }

    @Override
    public final void setParams(String adId, Map<String, Object> params) {
        SdkCore.getInstance().getAppContext();
        if (!TradPlusAdUtils.loadedFiles.contains(adId)) {
            BackgroundExecutor.execute(new InterstitialLoadTask(this, adId, (HashMap) params));
        } else {
            loadInterstitial(adId, null);
        }
    }

    @Override
    public final boolean showAd(Activity activity) {
        TPInterstitial ad = interstitial;
        if (ad != null && ad.isReady()) {
            interstitial.showAd(activity, "");
            return true;
        }
        return false;
    }
}
