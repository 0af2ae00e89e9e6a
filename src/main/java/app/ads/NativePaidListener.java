/*
 * Converts an AdMob paid event of a native ad into an AdPaidInfo tagged with the registry's
 * current ad source. When the load price was positive and the value differs from the eCPM stored
 * at load, the value is reported as eCPM. The result is then notified and recorded on the
 * AdRegistry.
 */
package app.ads;

import admob.AdRegistry;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import report.AdEcpmReporter;
import ads.param.AdPaidInfo;

public final class NativePaidListener implements OnPaidEventListener {
    public final AdRegistry.LoadCallback holder;
    public final double revenue;

    public NativePaidListener(AdRegistry.LoadCallback callback, double revenue) {
        this.holder = callback;
        this.revenue = revenue;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdRegistry adRegistry = holder.outer;
        AdPaidInfo adPaidInfo = AdHelper.buildAdValue(3, adValue, adRegistry.adSourceId);
        if (revenue > 0) {
            // An equal value is skipped because the loaded listener already reported that price
            // and stored it as loadedEcpm. The reported flag is still set below.
            if (adPaidInfo.value != adRegistry.loadedEcpm) {
                AdEcpmReporter.getInstance().reportEcpm(adPaidInfo.value, adRegistry.adUnitId);
            }
            adPaidInfo.reported = true;
        }
        // notifyPaid runs first, then recordPaid, with the same object.
        adRegistry.notifyPaid(adPaidInfo);
        adRegistry.recordPaid(adPaidInfo);
    }
}
