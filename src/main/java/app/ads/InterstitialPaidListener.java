/*
 * Turns an AdMob paid event for an interstitial into an AdPaidInfo. When the load carried a
 * positive revenue, the value is reported as eCPM if it differs from the eCPM stored at load. The
 * result is then notified and recorded on the LazyInitializer reached through loadCallback.
 */
package app.ads;

import admob.LazyInitializer;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.Random;

import report.AdEcpmReporter;
import ads.param.AdPaidInfo;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final LazyInitializer.LoadTask.LoadCallback loadCallback;
    public final double revenue;

    public InterstitialPaidListener(LazyInitializer.LoadTask.LoadCallback callback, double revenue) {
        this.loadCallback = callback;
        this.revenue = revenue;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        LazyInitializer lazyInitializer = loadCallback.parent.outer;
        AdPaidInfo adPaidInfo = AdHelper.buildAdValue(2, adValue, lazyInitializer.adSourceId);
        // Test placements report a random revenue value
        if (app.support.AdHelper.isTestModeAdnId(lazyInitializer.platformId)) {
            Random random = new Random();
            // This replaces the value built from the AdValue with a whole number from 0 to 99,
            // before the comparison and the report below.
            adPaidInfo.value = random.nextInt(100);
        }
        if (revenue > 0) {
            // This is an exact double comparison: only a value differing from loadedEcpm is
            // reported. The reported flag is set whenever revenue is positive, whether or not the
            // report ran.
            if (adPaidInfo.value != lazyInitializer.loadedEcpm) {
                AdEcpmReporter.getInstance().reportEcpm(adPaidInfo.value, lazyInitializer.adUnitId);
            }
            adPaidInfo.reported = true;
        }
        // notifyPaid runs before recordPaid, both with the same AdPaidInfo object.
        lazyInitializer.notifyPaid(adPaidInfo);
        lazyInitializer.recordPaid(adPaidInfo);
    }
}
