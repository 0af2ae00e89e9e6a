/*
 * Adapts a TradPlus TPNative ad to the NativeAdAdapter contract. setParams picks a loading path,
 * and loadAd(String, String) builds a fresh TPNative wired to TradplusNativeListener. renderAd
 * later draws the loaded ad into a NativeAdView through TradplusNativeRender. The platform's set
 * of loaded ad ids, reached through releaseLoadedAdId, is shared with the listener, which rejects
 * an onAdLoaded for an id still in that set.
 */
package ads.tradplus;

import android.content.Context;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;
import com.tradplus.ads.open.nativead.TPNative;

import java.util.HashMap;
import java.util.Map;

import app.bidding.BidResult;
import ads.config.PlatformConfigHolder;
import executor.BackgroundExecutor;
import nativead.NativeAdView;
import sdk.core.SdkCore;

public final class TradplusNativeAd extends NativeAdAdapter<TPNative> {
    public String adId;
    public double price;
    public TPNative nativeAd;

    public TradplusNativeAd(AdEventListener adEventListener) {
        super(adEventListener);
    }

    @Override
    public final void setParams(String adId, Map<String, Object> extras) {
        SdkCore.getInstance().getAppContext();
        // Ids not in loadedFiles take the background path, which reads a stored strategy first;
        // ids already in it load at once with no default config.
        if (!TradPlusAdUtils.loadedFiles.contains(adId)) {
            BackgroundExecutor.execute(new NativeLoadRunnable(this, adId, (HashMap) extras));
        } else {
            this.loadAd(adId, null);
        }
    }

    @Override
    public final boolean renderAd(NativeAdView nativeView) {
        Context context = nativeView.getContext();
        if (context == null) {
            return false;
        }
        // Stays false when there is no loaded ad or showAd throws; the exception is only printed.
        boolean success = false;
        if (nativeAd != null) {
            try {
                nativeAd.showAd(nativeView, new TradplusNativeRender(nativeView), "");
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    @Override
    public final boolean isSupportPreload() {

        // Always returns false; the check only clears this ad id from the loaded set when no ready
        // ad exists.
        if (this.nativeAd == null || !this.nativeAd.isReady()) {
            releaseLoadedAdId();
        }
        return false;
    }

    @Override
    public final void fillAd(String adId, BidResult bidResult) {
        return;
    }

    @Override
    public final void loadAd() {
        // Destroys and drops the current TPNative without starting a new load.
        if (this.nativeAd != null) {
            this.nativeAd.onDestroy();
            this.nativeAd = null;
        }
    }

    @Override
    public final void release() {
        releaseLoadedAdId();
    }

    public final void loadAd(String adId, String strategy) {
        TradPlusAdUtils.disableAutoload(adId);
        // Set before releaseLoadedAdId runs below, because that method removes this.adId.
        this.adId = adId;
        Context context = SdkCore.getInstance().getAppContext();
        // Any previous TPNative is destroyed and replaced, so each call starts from a new instance
        // and a new listener bound to this adId.
        if (this.nativeAd != null) {
            this.nativeAd.onDestroy();
        }
        this.nativeAd = new TPNative(context, adId);

        if (strategy != null) {
            this.nativeAd.setDefaultConfig(strategy);
        }

        this.nativeAd.setAutoLoadCallback(true);
        this.nativeAd.setAdListener(new TradplusNativeListener(this, adId));
        this.nativeAd.setAllAdLoadListener(new TradplusBiddingListener());
        // Clearing the id for a not-ready ad keeps a stale entry from making the listener's
        // onAdLoaded report a failure.
        if (!this.nativeAd.isReady()) {
            releaseLoadedAdId();
        }
        this.nativeAd.loadAd();
    }

    public final void releaseLoadedAdId() {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (platform instanceof TradplusPlatform) {
            ((TradplusPlatform) platform).removeLoadedAdId(this.adId);
        }
    }
}
