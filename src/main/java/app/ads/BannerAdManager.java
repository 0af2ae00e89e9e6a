/*
 * Holds one AdMob banner AdView and the state its load task and listeners share. configure picks
 * the unit id and banner style and posts a BannerLoadTask. That task creates the AdView, stores it
 * here and reports load results. renderAd later puts the view into a container. displayed and
 * impressionPending let an impression that arrives before rendering be reported once renderAd
 * runs. loadAd destroys the current view so a later configure can replace it.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import app.bidding.BidResult;

import java.util.HashMap;
import java.util.Objects;

public final class BannerAdManager extends BannerAdapter<AdView> {
    public AdView adView;
    /**
     * The adType last passed in. 1002 selects the 300x250 medium rectangle in both loading and
     * rendering.
     */
    public int adSize;
    public String adUnitId;
    public Handler handler;
    public String adSourceId;
    /**
     * True once renderAd has run. It is reset to false by loadAd and at the start of each
     * BannerLoadTask run.
     */
    public boolean displayed;
    /**
     * Set by onAdImpression while the ad is not yet displayed; renderAd reports it and clears it.
     */
    public boolean impressionPending;
    /**
     * The floor stored on a successful load, which BannerPaidEventListener compares paid values
     * against. It stays 0.0 until the first positive floor is stored.
     */
    public double lastEcpm;

    public BannerAdManager(AdEventListener owner) {
        super(owner);
    }

    // Reports the price when it beats the cached AdMob eCPM (or the server eCPM if none is cached), then signals the load.
    public static void checkEcpmAndNotify(BannerAdManager bannerAdManager, double floorEcpm, double serverEcpm) {
        // A floor of 3.0 with 2.0 cached reports 3.0, and a floor of 1.0 with 2.0 cached reports
        // nothing. With no cached value, the server eCPM is the bar. reportLoaded runs in every
        // case.
        if (floorEcpm > 1.0E-12) {
            String unitId = bannerAdManager.adUnitId + "_" + String.valueOf(4);
            double cachedEcpm = AdmobEcpmUtil.getInstance().getEcpm(unitId);
            if (cachedEcpm > 1.0E-12) {
                if (floorEcpm > cachedEcpm) {
                    bannerAdManager.reportPrice(floorEcpm);
                }
            } else if (floorEcpm > serverEcpm) {
                bannerAdManager.reportPrice(floorEcpm);
            }
        }
        bannerAdManager.reportLoaded();
    }

    public static int getScreenWidthDp(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        // Pixels over density, truncated: 1080 px at density 2.625 gives 411 dp. Without a
        // WindowManager, the resources' metrics are used.
        return (int) (metrics.widthPixels / metrics.density);
    }

    @Override
    public final void configure(String adUnitId, int adType, @NonNull HashMap arg) {
        if (app.support.AdHelper.isTestModeAdnId(platformId)) {
            adUnitId = "ca-app-pub-3940256099942544/6300978111";
        }

        this.adUnitId = adUnitId;
        // Objects.equals against an int literal compares with a boxed Integer, so the style must
        // be stored as an Integer. 40101, 40102 and 40103 each set one flag, and any other value
        // leaves all three false.
        boolean inlineAdaptive = Objects.equals(arg.get("arg_ad_banner_style"), 40101);
        boolean collapsible = Objects.equals(arg.get("arg_ad_banner_style"), 40102);
        boolean collapsibleBottom = Objects.equals(arg.get("arg_ad_banner_style"), 40103);
        // Argument order matters: collapsible becomes the task's style2, and collapsibleBottom
        // becomes its style3.
        this.handler.post(new BannerLoadTask(this, collapsible, collapsibleBottom, adType, inlineAdaptive, arg));
    }

    @Override
    public final void fillAd(String s, int i, BidResult bidResult, @NonNull HashMap hashMap) {

    }

    @Override
    public final void loadAd() {
        if (this.adView != null) {
            // The old view is destroyed and displayed cleared, so impressions wait for the next
            // renderAd.
            this.adView.destroy();
            this.adView = null;
            this.displayed = false;
        }
    }

    @Override
    public final boolean renderAd(ViewGroup container) {
        // Set before the null check, so it is true even when this method returns false.
        this.displayed = true;
        if (this.adView != null) {
            try {
                if (this.adView.getResponseInfo() != null) {
                    AdapterResponseInfo adapterResponseInfo = this.adView.getResponseInfo().getLoadedAdapterResponseInfo();
                    if (adapterResponseInfo != null) {
                        this.adSourceId = adapterResponseInfo.getAdSourceId();
                        adapterResponseInfo.getAdSourceInstanceId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Old children are cleared first. The AdView itself must not still be attached to
            // another parent, or addView throws.
            container.removeAllViews();
            if (this.adSize == 1002) {
                // Unit 1 is dip, so at density 2.0 this gives 600 by 500 px.
                int width = (int) TypedValue.applyDimension(1, 300.0F, container.getResources().getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(1, 250.0F, container.getResources().getDisplayMetrics());
                container.addView(this.adView, width, height);
            } else {
                container.addView(this.adView);
            }

            // an impression that arrived before the ad was shown is reported now
            if (this.impressionPending) {
                this.impressionPending = false;
                // Same platform-code rule as onAdImpression: a code above -1 goes to
                // reportProgress, otherwise to reportRewarded.
                int platformCode = AdHelper.platformCode(this.adSourceId);
                if (platformCode > -1) {
                    this.reportProgress(platformCode);
                } else {
                    this.reportRewarded();
                }
            }

            return true;
        } else {
            return false;
        }
    }

}
