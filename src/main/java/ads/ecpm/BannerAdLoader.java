package ads.ecpm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.bidding.BidResult;

import com.anythink.banner.api.ATBannerView;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;

import ads.config.PlatformConfigHolder;
import params.SizeParams;
import sdk.core.SdkCore;
import async.main.MainPoster;

import java.util.HashMap;
import java.util.concurrent.RunnableScheduledFuture;

/**
 * TopOn banner adapter. Its public fields are shared with BannerAdListener2 and
 * BannerSourceListener.
 */
public final class BannerAdLoader extends BannerAdapter<ATBannerView> {
    public String adId;
    public ATBannerView bannerView;
    public int sourceType;
    public int networkId;
    public double fallbackPrice;
    public RunnableScheduledFuture<?> timeoutTask;

    public BannerAdLoader(AdEventListener adEventListener) {
        super(adEventListener);
    }

    @Override
    public final void loadAd() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * True when there is no view, no status, or the ad is not ready.
     */
    @Override
    public final boolean isSupportCache() {
        return bannerView == null || bannerView.checkAdStatus() == null || !bannerView.checkAdStatus().isReady();
    }

    @Override
    public final void configure(String adId, int isTop, HashMap hashMap2) {
        float hScale;
        this.adId = adId;
        Context appContext = SdkCore.getInstance().getAppContext();
        if (isTop == 1002) {
            hScale = 1.2f;
        } else {
            hScale = 6.4f;
        }
        int widthPixels = appContext.getResources().getDisplayMetrics().widthPixels;
        // The width divided by the scale, truncated to an int. On a 1080-pixel screen, isTop 1002
        // gives 900 and any other value gives 168.
        this.sourceType = (int) (widthPixels / hScale);
        if (bannerView != null) {
            bannerView.destroy();
        }
        ATBannerView atBannerView = new ATBannerView(appContext);
        bannerView = atBannerView;
        atBannerView.setPlacementId(adId);
        // The view and the adaptive width both use the full screen width in pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPixels, -2);
        bannerView.setLayoutParams(params);
        HashMap<String, Object> hashMap = new HashMap<>();
        SizeParams.putInts(0, hashMap, "adaptive_type", 0, "adaptive_orientation");
        hashMap.put("adaptive_width", widthPixels);
        bannerView.setLocalExtra(hashMap);
        BannerSourceListener bannerSourceListener = new BannerSourceListener(this, adId);
        bannerView.setAdSourceStatusListener(bannerSourceListener);
        bannerView.setBannerAdListener(new BannerAdListener2(this, adId));
        // Clears the id before loading so that onBannerLoaded does not fail the new load with
        // -2009.
        if (bannerView.checkAdStatus() == null || !bannerView.checkAdStatus().isReady()) {
            clearLoadedId();
        }
        bannerView.loadAd();
    }

    @Override
    public final void fillAd(String adId, int isTop, BidResult bidResult, HashMap hashMap) {
    }

    @Override
    public final void release() {
        reportDismissed();
        clearLoadedId();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public final boolean renderAd(ViewGroup viewGroup) {
        // The id is cleared even if false is returned. True only means attaching was posted to the
        // main thread.
        reportDismissed();
        clearLoadedId();
        ATBannerView view = bannerView;
        if (view == null) {
            return false;
        }
        MainPoster.getInstance().post(new androidx.lifecycle.b_2(1, this, viewGroup));
        return true;
    }

    public final void clearLoadedId() {
        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
        if (adPlatform instanceof ToponPlatform) {
            ToponPlatform toponPlatform = (ToponPlatform) adPlatform;
            toponPlatform.removeLoadedAdId(adId);
        }
    }
}
