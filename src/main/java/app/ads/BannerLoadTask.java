/*
 * Builds, configures and loads one AdMob banner for its BannerAdManager when run on the manager's
 * handler. It picks a context and ad size from the style flags and parses the floor and server
 * eCPMs from the extras. It attaches an AdListener and a BannerPaidEventListener that report back
 * into the owner. It then sends the request with a collapsible type derived from the flags. The
 * owner's adView, adSize, displayed, impressionPending, adSourceId and lastEcpm are written here
 * or by the listeners, and read by BannerAdManager and the paid listener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import lifecycle.ActivityStack;
import report.AdEcpmReporter;
import sdk.core.SdkCore;

import java.util.HashMap;

public final class BannerLoadTask implements Runnable {
    public final BannerAdManager owner;
    /**
     * Set from style 40102; it becomes collapsible request type 1.
     */
    public final boolean style2;
    /**
     * Set from style 40103; it becomes request type 2 and takes precedence over style2.
     */
    public final boolean style3;
    public final int adType;
    public final boolean inlineAdaptive;
    public final HashMap extras;

    public BannerLoadTask(BannerAdManager bannerAdManager, boolean style2, boolean style3, int adType, boolean inlineAdaptive, HashMap extras) {
        owner = bannerAdManager;
        this.style2 = style2;
        this.style3 = style3;
        this.adType = adType;
        this.inlineAdaptive = inlineAdaptive;
        this.extras = extras;
    }

    @Override
    public final void run() {
        BannerAdManager bannerAdManager = owner;
        // Reset so impressions from the new view wait for renderAd.
        bannerAdManager.displayed = false;
        boolean style3 = this.style3;
        int collapsibleType = this.style2 ? 1 : 0;
        Context context = null;
        // these banner styles prefer the top activity as context
        if (collapsibleType != 0 || style3) {
            try {
                // Any failure looking up the activity is swallowed, and a null result falls back
                // to the application context below.
                context = ActivityStack.Holder.INSTANCE.getTopActivity();
            } catch (Throwable ignored) {
            }
        }
        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        AdView adView = new AdView(context);
        // Stored on the owner before setup, so renderAd and the listeners all work on this new
        // view.
        bannerAdManager.adView = adView;
        int adSize = bannerAdManager.adSize = this.adType;
        // Inline adaptive wins over 1002 and uses the screen width in dp with a 250 dp height cap.
        // Otherwise 1002 gives the medium rectangle, and any other type gives an anchored adaptive
        // size for the current orientation.
        adView.setAdSize(this.inlineAdaptive
                ? AdSize.getInlineAdaptiveBannerAdSize(BannerAdManager.getScreenWidthDp(context), 250)
                : adSize == 1002 ? AdSize.MEDIUM_RECTANGLE
                : AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, BannerAdManager.getScreenWidthDp(context)));
        adView.setAdUnitId(bannerAdManager.adUnitId);

        HashMap extras = this.extras;
        String cpmForFloor = "";
        double floorEcpm = -1.0;
        double cpmForServer = -1.0;
        if (extras != null) {
            try {
                cpmForFloor = (String) extras.get("arg_cpm_for_floor");
                if (!TextUtils.isEmpty(cpmForFloor)) {
                    // The floor is in hundredths, so "250" gives 2.5.
                    floorEcpm = Double.parseDouble(cpmForFloor) / 100.0;
                } else {
                    floorEcpm = -1.0;
                }
                // A missing server key unboxes null and throws after the floor is set, so the
                // floor survives. A non-numeric floor string throws first and leaves both values
                // at -1.0.
                cpmForServer = (Double) extras.get("arg_cpm_for_server");
            } catch (Exception ignored) {
            }
        }

        // Final copies are needed for capture by the anonymous listener. The request below still
        // uses the raw cpmForFloor string, which is null when the key is absent.
        double cpmForServerFinal = cpmForServer;
        double cpmForFloorFinal = floorEcpm;
        adView.setAdListener(new AdListener() {

            @Override
            public final void onAdImpression() {
                BannerAdManager bannerAd = BannerLoadTask.this.owner;
                // Before renderAd the impression is parked in impressionPending. After it, the
                // impression is reported at once by platform code.
                if (bannerAd.displayed) {
                    int platformCode = AdHelper.platformCode(bannerAd.adSourceId);
                    if (platformCode > -1) {
                        bannerAd.reportProgress(platformCode);
                    } else {
                        bannerAd.reportRewarded();
                    }
                } else {
                    bannerAd.impressionPending = true;
                }
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                BannerAdManager bannerAd = BannerLoadTask.this.owner;
                // The positive floor is reported as a failed-load eCPM before reportFailed
                // receives -1001 and the AdMob error.
                if (cpmForFloorFinal > 0.0D) {
                    AdEcpmReporter.getInstance().reportLoadFailEcpm(cpmForFloorFinal, bannerAd.adUnitId);
                }
                bannerAd.reportFailed(-1001, loadAdError.getCode(), "AdMob no msg, BannerAd Load Fail, errorMsg = " + loadAdError.toString());
            }

            @Override
            public final void onAdLoaded() {
                BannerAdManager bannerAd = BannerLoadTask.this.owner;
                if (cpmForFloorFinal > 0.0D) {
                    AdEcpmReporter.getInstance().reportLoadSuccessEcpm(cpmForFloorFinal, bannerAd.adUnitId);
                    // Recorded so BannerPaidEventListener skips the extra report when a paid value
                    // equals this floor.
                    bannerAd.lastEcpm = cpmForFloorFinal;
                }

                try {
                    AdapterResponseInfo adapterResponseInfo = bannerAd.adView.getResponseInfo().getLoadedAdapterResponseInfo();
                    if (adapterResponseInfo != null) {
                        bannerAd.adSourceId = adapterResponseInfo.getAdSourceId();
                        adapterResponseInfo.getAdSourceInstanceId();
                        int platformCode = AdHelper.platformCode(bannerAd.adSourceId);
                        // For a recognised source, the price rule matches checkEcpmAndNotify but
                        // the load is signalled through reportDisplayed. An unknown source,
                        // missing adapter info or any exception falls back to checkEcpmAndNotify.
                        if (platformCode > -1) {
                            if (cpmForFloorFinal > 1.0E-12D) {
                                String unitId = bannerAd.adUnitId + "_" + String.valueOf(4);
                                double cachedEcpm = AdmobEcpmUtil.getInstance().getEcpm(unitId);
                                if (cachedEcpm > 1.0E-12D) {
                                    if (cpmForFloorFinal > cachedEcpm) {
                                        bannerAd.reportPrice(cpmForFloorFinal);
                                    }
                                } else if (cpmForFloorFinal > cpmForServerFinal) {
                                    bannerAd.reportPrice(cpmForFloorFinal);
                                }
                            }
                            bannerAd.reportDisplayed(platformCode);
                        } else {
                            BannerAdManager.checkEcpmAndNotify(bannerAd, cpmForFloorFinal, cpmForServerFinal);
                        }
                    } else {
                        BannerAdManager.checkEcpmAndNotify(bannerAd, cpmForFloorFinal, cpmForServerFinal);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BannerAdManager.checkEcpmAndNotify(bannerAd, cpmForFloorFinal, cpmForServerFinal);
                }
            }

            @Override
            public final void onAdClosed() {
                BannerLoadTask.this.owner.reportClosed();
            }

            @Override
            public final void onAdOpened() {
                BannerAdManager bannerAd = BannerLoadTask.this.owner;
                int platformCode = AdHelper.platformCode(bannerAd.adSourceId);
                if (platformCode > -1) {
                    // An opened banner is reported like an app-open click: reportErrorCode for a
                    // recognised code, otherwise reportClick.
                    bannerAd.reportErrorCode(platformCode);
                } else {
                    bannerAd.reportClick();
                }
            }
        });
        adView.setOnPaidEventListener(new BannerPaidEventListener(this, cpmForFloorFinal));
        int requestType;
        // Style 40103 gives 2, style 40102 gives 1, and any other style gives 0.
        if (style3) {
            requestType = 2;
        } else {
            requestType = collapsibleType;
        }

        try {
            adView.loadAd(AdHelper.buildCollapsibleRequest(requestType, cpmForFloor).build());
        } catch (Throwable e) {
            try {
                // A failure to start the load becomes error -2006. The report is itself wrapped,
                // so nothing escapes run.
                bannerAdManager.reportFailed(-2006, 0, "load banner exception, platformId = 4error : " + ThrowableLogHelper.exception(e));
            } catch (Throwable ignored) {
            }
        }
    }
}
