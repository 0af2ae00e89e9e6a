package ads.tradplus;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.b_2;

import ads.config.PlatformConfigHolder;

import app.bidding.BidResult;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.c_2;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.k_2;
import com.tradplus.ads.open.banner.TPBanner;

import app.worker.BackgroundExecutor;

import java.util.HashMap;

import app.mainthread.MainThreadExecutor;

import app.params.SizeParams;

import sdk.core.SdkCore;

/**
 * Banner ad on the SDK's TPBanner. Display is separate from loading.
 */
public final class BannerAd2 extends c_2<TPBanner> {

    public int size;
    public String adId;
    public double price;
    public TPBanner banner;

    public BannerAd2(k_2 listener) {
        super(listener);
    }

    /**
     * The strategy file is read in the background only for ids not yet in loadedFiles.
     */
    @Override
    public final void r(String adId, int adType, HashMap params) {
        SdkCore.getInstance().getAppContext();
        if (!TradPlusAdUtils.loadedFiles.contains(adId)) {
            BackgroundExecutor.execute(new BannerLoadTask(this, adId, adType, params));
        } else {
            loadBanner(adType, adId, null);
        }
    }

    /**
     * Returns true, and drops the id from the loaded set, when there is no banner or it is not
     * ready.
     */
    @Override
    public final boolean q() {
        TPBanner banner = this.banner;
        if (banner != null) {
            boolean supported = !banner.isReady();
            if (supported)
                removeLoadedAdId3();
            return supported;
        }
        removeLoadedAdId3();
        return true;
    }

    @Override
    public final void s(String adId, int adType, BidResult bidResult, HashMap params) {
    }

    @Override
    public final void p() {
        TPBanner ad = this.banner;
        if (ad != null) {
            ad.onDestroy();
            this.banner = null;
        }
    }

    /**
     * Returns true whenever a banner exists, ready or not. The display work is posted to the main
     * thread.
     */
    @Override
    public final boolean u(ViewGroup container) {
        if (banner != null) {
            MainThreadExecutor.getInstance().post(new b_2(5, this, container));
            return true;
        }
        return false;
    }

    /**
     * Each call builds a new TPBanner and replaces the field.
     */
    public final void loadBanner(int adType, String adId, String adStrategy) {
        TradPlusAdUtils.prepareAdId(adId);
        this.adId = adId;
        Context context = SdkCore.getInstance().getAppContext();
        TPBanner banner = new TPBanner(context);
        this.banner = banner;
        if (adStrategy != null)
            banner.setDefaultConfig(adId, adStrategy);
        HashMap params = new HashMap();
        // Type 1002 passes width 300 and height 250, and any other type passes 320 and 50. size
        // keeps the height.
        if (adType == 1002) {
            this.size = 250;
            SizeParams.putPair(300, params, "width", 250, "height");
        } else {
            this.size = 50;
            SizeParams.putPair(320, params, "width", 50, "height");
        }
        banner.setCustomParams(params);
        if (!this.banner.isReady())
            removeLoadedAdId3();
        this.banner.setAutoLoadCallback(true);
        this.banner.setAdListener(new BannerListener(this, adId));
        this.banner.setAllAdLoadListener(new NoopBiddingListener());
        // Auto-show is turned off, so the loaded banner appears only through u().
        this.banner.closeAutoShow();
        this.banner.loadAd(adId);
    }

    @Override
    public final void t() {
        removeLoadedAdId3();
    }

    public final void removeLoadedAdId3() {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (platform instanceof TradplusPlatform)
            ((TradplusPlatform) platform).removeLoadedAdId(adId);
    }
}
