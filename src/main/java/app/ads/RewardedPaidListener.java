/*
 * Builds an AdPaidInfo from a rewarded ad's paid event using the AdPrefs ad source. Its value is
 * reported as eCPM only when the load revenue was positive and the value differs from loadedEcpm.
 * The object is then passed to notifyPaid and then recordPaid.
 */
package app.ads;

import admob.AdPrefs;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import report.AdEcpmReporter;
import ads.param.AdPaidInfo;

public final class RewardedPaidListener implements OnPaidEventListener {
    public final AdPrefs.LoadTask.LoadCallback holder;
    public final double revenue;

    public RewardedPaidListener(AdPrefs.LoadTask.LoadCallback callback, double value) {
        this.holder = callback;
        this.revenue = value;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdPrefs adPrefs = holder.parent.outer;
        AdPaidInfo adPaidInfo = AdHelper.buildAdValue(4, adValue, adPrefs.adSourceId);

        if (revenue > 0) {
            if (adPaidInfo.value != adPrefs.loadedEcpm) {
                AdEcpmReporter.getInstance().reportEcpm(adPaidInfo.value, adPrefs.adUnitId);
            }
            // The reported flag is true whenever revenue is positive, even when the equal-value
            // check skipped the report.
            adPaidInfo.reported = true;
        }
        adPrefs.notifyPaid(adPaidInfo);
        adPrefs.recordPaid(adPaidInfo);
    }
}
