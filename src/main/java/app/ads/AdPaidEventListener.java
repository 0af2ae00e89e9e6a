/*
 * Handles AdMob paid-impression callbacks for two ad kinds, choosing the owner by the source code
 * given at construction. Either path wraps the AdValue with AdHelper.buildAdValue, sends a
 * separate eCPM report only when a positive load-time floor exists and the paid value differs from
 * the stored price, marks the info reported whenever that floor is positive, then passes it to
 * reportShow and reportRequest.
 */
package app.ads;

import ads.param.AdPaidInfo;
import report.AdEcpmReporter;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdPaidEventListener implements OnPaidEventListener {
    /**
     * Must match the callback's type. 0 needs an AppOpenLoadCallback, and any other value needs a
     * RewardedLoadTask.InterstitialAdCallback. A mismatch throws ClassCastException at the cast.
     */
    public final int source;
    public final AdLoadCallback loadCallback;
    public final double ecpm;

    public AdPaidEventListener(AdLoadCallback loadCallback, double ecpm, int source) {
        this.source = source;
        this.loadCallback = loadCallback;
        this.ecpm = ecpm;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // source 0 comes from the app-open load callback
        switch (this.source) {
            case 0:
                AppOpenAdManager appOpenAdManager = ((AppOpenLoadCallback) loadCallback).manager;
                AdPaidInfo adPaidInfo;
                adPaidInfo = AdHelper.buildAdValue(5, adValue, appOpenAdManager.adSourceId);
                // ecpm is the floor passed at load time. When it is positive, onAdLoaded has
                // already stored it in lastEcpm.
                if (ecpm > 0.0) {
                    // This is an exact double comparison. A floor of 1.5 stored in lastEcpm with a
                    // paid value of 1.5 sends no extra report, while a paid value of 1.2 does.
                    if (adPaidInfo.value != appOpenAdManager.lastEcpm) {
                        AdEcpmReporter.getInstance().reportEcpm(adPaidInfo.value, appOpenAdManager.adUnitId);
                    }
                    adPaidInfo.reported = true;
                }
                appOpenAdManager.reportShow(adPaidInfo);
                appOpenAdManager.reportRequest(adPaidInfo);
                return;
            default:
                RewardedLoadTask loadTask;
                loadTask = ((RewardedLoadTask.InterstitialAdCallback) loadCallback).loadTask;
                // Reuses the variable declared under case 0, because all cases of a switch share
                // one scope.
                adPaidInfo = AdHelper.buildAdValue(6, adValue, loadTask.actualAd.adSourceId);
                if (ecpm > 0.0) {
                    if (adPaidInfo.value != loadTask.actualAd.ecpm) {
                        AdEcpmReporter.getInstance().reportEcpm(adPaidInfo.value, loadTask.actualAd.adUnitId);
                    }
                    adPaidInfo.reported = true;
                }
                loadTask.actualAd.reportShow(adPaidInfo);
                loadTask.actualAd.reportRequest(adPaidInfo);
                return;
        }
    }
}
