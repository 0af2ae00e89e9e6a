/*
 * Wraps a TradPlus TPBanner behind the BannerAdapter interface. configure loads at once when the
 * ad id is already in TradPlusAdUtils.loadedFiles. Otherwise it hands a BannerLoadTask to the
 * background executor, which reads a strategy string and then calls loadBanner through the main
 * poster. loadBanner builds a fresh TPBanner sized by ad type, attaches BannerListener for
 * lifecycle events and starts the load; renderAd later puts the banner into a container. The ad id
 * is shared with the loaded-id set of platform 22, which removeLoadedAdId3 clears when the banner
 * is not ready or is released.
 */
package ads.tradplus;

import android.content.Context;
import android.view.ViewGroup;

import ads.config.PlatformConfigHolder;

import app.bidding.BidResult;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.tradplus.ads.open.banner.TPBanner;

import executor.BackgroundExecutor;

import java.util.HashMap;

import async.main.MainPoster;

import sdk.core.SdkCore;

public final class BannerAd2 extends BannerAdapter<TPBanner> {

    /**
     * Height of the requested banner: 250 for ad type 1002 and 50 otherwise, set by loadBanner.
     */
    public int size;
    public String adId;
    /**
     * Price read from the loaded ad by BannerListener.onAdLoaded and reused when an impression is
     * reported.
     */
    public double price;
    public TPBanner banner;

    public BannerAd2(AdEventListener listener) {
        super(listener);
    }

    @Override
    public final void configure(String adId, int adType, HashMap params) {
        SdkCore.getInstance().getAppContext();
        // An id already in loadedFiles loads straight away with no strategy string; any other id
        // first has its strategy read off the main thread.
        if (!TradPlusAdUtils.loadedFiles.contains(adId)) {
            BackgroundExecutor.execute(new BannerLoadTask(this, adId, adType, params));
        } else {
            loadBanner(adType, adId, null);
        }
    }

    @Override
    public final boolean isSupportCache() {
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
    public final void fillAd(String adId, int adType, BidResult bidResult, HashMap params) {
    }

    @Override
    public final void loadAd() {
        TPBanner ad = this.banner;
        if (ad != null) {
            ad.onDestroy();
            this.banner = null;
        }
    }

    @Override
    public final boolean renderAd(ViewGroup container) {
        TPBanner banner = this.banner;
        if (banner != null) {
            MainPoster.getInstance().post(() -> {
                if (banner.getParent() instanceof ViewGroup)
                    ((ViewGroup) banner.getParent()).removeView(banner);
                container.addView(banner);
                banner.showAd();
            });
            return true;
        }
        return false;
    }

    /**
     * Each call creates a new TPBanner and replaces the field. A null adStrategy skips the default
     * config, which is the path taken for ids already in loadedFiles.
     */
    public final void loadBanner(int adType, String adId, String adStrategy) {
        TradPlusAdUtils.disableAutoload(adId);
        this.adId = adId;
        Context context = SdkCore.getInstance().getAppContext();
        TPBanner banner = new TPBanner(context);
        this.banner = banner;
        if (adStrategy != null)
            banner.setDefaultConfig(adId, adStrategy);
        HashMap params = new HashMap();
        // Example: adType 1002 asks for 300x250 and sets size to 250; any other value, such as
        // 1001, asks for 320x50 and sets size to 50.
        if (adType == 1002) {
            this.size = 250;
            params.put("width", 300);
            params.put("height", 250);
        } else {
            this.size = 50;
            params.put("width", 320);
            params.put("height", 50);
        }
        banner.setCustomParams(params);
        // A banner that is not ready yet has its id removed from the loaded set, so the duplicate
        // check in BannerListener.onAdLoaded does not reject this load.
        if (!this.banner.isReady())
            removeLoadedAdId3();
        this.banner.setAutoLoadCallback(true);
        this.banner.setAdListener(new BannerListener(this, adId));
        this.banner.setAllAdLoadListener(new NoopBiddingListener());
        // Auto show is closed here, and renderAd calls showAd explicitly once the banner is
        // attached.
        this.banner.closeAutoShow();
        this.banner.loadAd(adId);
    }

    @Override
    public final void release() {
        removeLoadedAdId3();
    }

    /**
     * Looks up platform 22 and removes the current adId from its loaded set only when it is a
     * TradplusPlatform; any other platform is left alone.
     */
    public final void removeLoadedAdId3() {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (platform instanceof TradplusPlatform)
            ((TradplusPlatform) platform).removeLoadedAdId(adId);
    }
}
