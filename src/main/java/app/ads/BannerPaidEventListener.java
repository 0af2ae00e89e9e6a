/*
 * Turns a banner's AdMob paid event into an AdPaidInfo built with code 1 and the owner's current
 * adSourceId. It sends a separate eCPM report only when a positive load-time floor exists and the
 * paid value differs from lastEcpm, then passes the info to reportShow and reportRequest. It
 * reaches the BannerAdManager through its BannerLoadTask.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.param.AdPaidInfo;
import report.AdEcpmReporter;

public final class BannerPaidEventListener implements OnPaidEventListener {
    public final BannerLoadTask owner;
    public final double ecpm;

    public BannerPaidEventListener(BannerLoadTask bannerLoadTask, double ecpm) {
        owner = bannerLoadTask;
        this.ecpm = ecpm;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        BannerAdManager bannerAdManager = owner.owner;
        AdPaidInfo paidEvent;
        paidEvent = AdHelper.buildAdValue(1, value, bannerAdManager.adSourceId);
        // When ecpm is positive, onAdLoaded has stored it in lastEcpm. reported is set either way.
        if (ecpm > 0.0) {
            if (paidEvent.value != bannerAdManager.lastEcpm) {
                AdEcpmReporter.getInstance().reportEcpm(paidEvent.value, bannerAdManager.adUnitId);
            }
            paidEvent.reported = true;
        }
        bannerAdManager.reportShow(paidEvent);
        bannerAdManager.reportRequest(paidEvent);
    }
}
