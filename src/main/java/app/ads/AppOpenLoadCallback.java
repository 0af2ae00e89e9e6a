/*
 * Receives the AdMob app-open load result and wires the loaded ad into its AppOpenAdManager. A
 * failure reports the floor eCPM, when positive, and then reportFailed. A success attaches the
 * paid listener (source 0) and FullScreenAdCallback, and stores the ad and floor on the manager.
 * It then resolves the serving adapter's source id and ends with reportDisplayed for a recognised
 * platform code, or with AppOpenAdManager.checkEcpmAndNotify otherwise.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import report.AdEcpmReporter;

import org.jetbrains.annotations.NotNull;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final double floorEcpm;
    /**
     * The server eCPM parsed in setParams. It is only the bar the floor must beat when no cached
     * AdMob eCPM exists.
     */
    public final double fallbackEcpm;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager, double floorEcpm, double fallbackEcpm) {
        manager = appOpenAdManager;
        this.floorEcpm = floorEcpm;
        this.fallbackEcpm = fallbackEcpm;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        double floor;
        floor = floorEcpm;
        if (floor > 0.0) {
            AdEcpmReporter.getInstance().reportLoadFailEcpm(floor, manager.adUnitId);
        }
        // -1001 plus the AdMob error code and text go to reportFailed whether or not a floor was
        // set.
        manager.reportFailed(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        double floor = floorEcpm;
        double fallback = fallbackEcpm;
        super.onAdLoaded(appOpenAd);
        appOpenAd.setImmersiveMode(true);
        // The floor travels into the paid listener so it can tell whether a price was set at load
        // time.
        appOpenAd.setOnPaidEventListener(new AdPaidEventListener(this, floor, 0));
        manager.appOpenAd = appOpenAd;
        manager.appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        if (floor > 0.0) {
            AdEcpmReporter.getInstance().reportLoadSuccessEcpm(floor, manager.adUnitId);
            // Stored so AdPaidEventListener skips the extra report when a paid value equals this
            // floor.
            manager.lastEcpm = floor;
        }
        try {
            ResponseInfo responseInfo = manager.appOpenAd.getResponseInfo();
            AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            if (adapterResponseInfo != null) {
                manager.adSourceId = adapterResponseInfo.getAdSourceId();
                adapterResponseInfo.getAdSourceInstanceId();
                // A code above -1 means a recognised source. This branch repeats
                // checkEcpmAndNotify's price rule but finishes with reportDisplayed(i) instead of
                // reportLoaded.
                int i = AdHelper.platformCode(manager.adSourceId);
                if (i > -1) {
                    String unitId;
                    double cachedEcpm;
                    AdmobEcpmUtil admobEcpmUtil;
                    if (floor > 1.0E-12) {
                        admobEcpmUtil = AdmobEcpmUtil.getInstance();
                        unitId = manager.adUnitId;
                        // cached eCPM is keyed by ad unit id and AdMob's platform id (4)
                        unitId = unitId + "_" + String.valueOf(4);
                        cachedEcpm = admobEcpmUtil.getEcpm(unitId);
                        if (cachedEcpm > 1.0E-12) {
                            if (floor > cachedEcpm) {
                                manager.reportPrice(floor);
                            }
                        } else if (floor > fallback) {
                            manager.reportPrice(floor);
                        }
                    }
                    manager.reportDisplayed(i);
                } else {
                    AppOpenAdManager.checkEcpmAndNotify(manager, floor, fallback);
                }
            } else {
                AppOpenAdManager.checkEcpmAndNotify(manager, floor, fallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception anywhere in the block, such as a null ResponseInfo, still ends in
            // checkEcpmAndNotify, so the manager hears about the load.
            AppOpenAdManager.checkEcpmAndNotify(manager, floor, fallback);
        }
    }
}
