/*
 * Drives one AdMob app-open ad for the surrounding adapter framework. setParams picks the unit id
 * and posts a load to the main thread, AppOpenLoadCallback stores the loaded ad here and reports
 * the outcome, and showAd displays it. appOpenAd, adSourceId, lastEcpm and clickCount are shared
 * with the load, paid-event and full-screen callbacks. showAd returns false until a load has
 * stored appOpenAd.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import lifecycle.ActivityStack;
import sdk.core.SdkCore;

import java.util.HashMap;

public final class AppOpenAdManager extends InterstitialAdapter<AppOpenAd> {

    public String adUnitId;
    public AppOpenAd appOpenAd;
    public final String tag;
    public final Handler handler;
    public int clickCount;
    public String adSourceId;
    /**
     * Starts at -1.0, meaning no floor is recorded. onAdLoaded overwrites it with a positive
     * floor, and AdPaidEventListener compares paid values against it.
     */
    public double lastEcpm;

    public AppOpenAdManager(AdEventListener adEventListener) {
        super(adEventListener);
        this.tag = AppOpenAdManager.class.getSimpleName();
        this.handler = new Handler(Looper.getMainLooper());
        this.adUnitId = "";
        this.clickCount = 0;
        this.adSourceId = "";
        this.lastEcpm = -1.0;
    }

    // Reports the price when it beats the cached AdMob eCPM (or the fallback eCPM if none is cached), then signals the load.
    public static void checkEcpmAndNotify(AppOpenAdManager appOpenAdManager, double floorEcpm, double fallbackEcpm) {
        // Values at or below 1e-12 count as no price. A floor of 2.0 with 1.5 cached reports 2.0.
        // A floor of 2.0 with nothing cached and a fallback of 2.5 reports nothing. reportLoaded
        // runs in every case.
        if (floorEcpm > 1.0E-12) {
            AdmobEcpmUtil admobEcpmUtil;
            String unitId;
            admobEcpmUtil = AdmobEcpmUtil.getInstance();
            unitId = appOpenAdManager.adUnitId;
            // The cache key is the unit id plus "_4", the same key AppOpenLoadCallback.onAdLoaded
            // builds.
            unitId = unitId + "_" + String.valueOf(4);
            double cachedEcpm = admobEcpmUtil.getEcpm(unitId);
            if (cachedEcpm > 1.0E-12) {
                if (floorEcpm > cachedEcpm) {
                    appOpenAdManager.reportPrice(floorEcpm);
                }
            } else if (floorEcpm > fallbackEcpm) {
                appOpenAdManager.reportPrice(floorEcpm);
            }
        }
        appOpenAdManager.reportLoaded();
    }

    @Override
    public final void loadAd() {
        // Only drops the held ad; the request itself is sent from setParams.
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }

    // Finishes the AdMob ad activity if it is on top.
    @Override
    public final boolean isSupportCache() {
        Activity activity;
        activity = ActivityStack.Holder.INSTANCE.getTopActivity();
        // Returns true only when it finishes such an activity. An activity that is already
        // finishing is left alone and gives false.
        if (activity != null && ActivityUtil.matchesActivity(activity, "com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public final void setParams(String adUnitId, HashMap map) {
        // In test mode a fixed unit id replaces the caller's.
        if (app.support.AdHelper.isTestModeAdnId(platformId)) {
            this.adUnitId = "ca-app-pub-3940256099942544/9257395921";
        } else {
            this.adUnitId = adUnitId;
        }
        // Parsing and AppOpenAd.load are posted to the main-looper handler, so the load starts on
        // the main thread.
        this.handler.post(() -> {
            double cpmForFloor = -1.0;
            double cpmForServer = -1.0;
            String cpmFor = "";
            if (map != null) {
                try {
                    cpmFor = (String) map.get("arg_cpm_for_floor");
                    // The floor string is in hundredths, so "150" gives 1.5. An empty string gives
                    // -1.0. A missing key leaves cpmFor null, and that null is still passed to
                    // buildRequest.
                    double floor = !TextUtils.isEmpty(cpmFor) ? Double.parseDouble(cpmFor) / 100.0 : -1.0;
                    double server = -1.0;
                    try {
                        // The server value must be a boxed Double. A missing key or another type
                        // throws, is swallowed, and leaves it at -1.0.
                        server = (Double) map.get("arg_cpm_for_server");
                    } catch (Exception ignored) {
                    }
                    // Both values are committed only after parsing succeeds. A non-numeric floor
                    // string leaves both at -1.0, while cpmFor keeps the raw string for the
                    // request.
                    cpmForFloor = floor;
                    cpmForServer = server;
                } catch (Exception ignored) {
                }
            }
            // The callback gets the parsed floor and the server value, and uses the latter as its
            // fallback eCPM.
            AppOpenAd.load(SdkCore.getInstance().getAppContext(), this.adUnitId, AdHelper.buildRequest(cpmFor).build(),
                    new AppOpenLoadCallback(this, cpmForFloor, cpmForServer));
        });
    }

    @Override
    public final boolean showAd(Activity activity) {
        if (appOpenAd != null && activity != null) {
            try {
                AdapterResponseInfo adapterResponseInfo = appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();
                if (adapterResponseInfo != null) {
                    // adSourceId is refreshed just before display, so click, show and paid reports
                    // use the serving source. A failure here is printed and the ad is still shown.
                    this.adSourceId = adapterResponseInfo.getAdSourceId();
                    adapterResponseInfo.getAdSourceInstanceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Resetting here makes the click limit in FullScreenAdCallback count per display.
            this.clickCount = 0;
            appOpenAd.show(activity);
            return true;
        }
        return false;
    }
}
