/*
 * Wraps a loaded AdMob rewarded interstitial together with its unit id, ad source id and eCPM.
 * checkEcpmAndNotify reports a price when the paid eCPM beats the stored history value, or beats
 * the server value when no history exists, and then always reports the ad as loaded. showAd shows
 * the ad and forwards each earned reward.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.RewardedInterstitialActualAd;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

public final class RewardedInterstitialAdapter extends RewardedInterstitialActualAd<RewardedInterstitialAd> {

    public final String tag = RewardedInterstitialAdapter.class.getSimpleName();
    public RewardedInterstitialAd ad;
    public String adUnitId = "";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String adSourceId = "";
    /**
     * Stays -1.0 until a load with a positive floor sets it.
     */
    public double ecpm = -1.0;

    public RewardedInterstitialAdapter(AdEventListener adEventListener) {
        super(adEventListener);
    }

    /**
     * Values at or below 1.0E-12 count as absent. For example, paid 2.0 with history 1.5 reports a
     * price of 2.0, while paid 2.0 with no history and server 2.5 reports no price; both cases
     * then report loaded.
     */
    public static void checkEcpmAndNotify(RewardedInterstitialAdapter adapter, double paidEcpm, double serverEcpm) {
        if (paidEcpm > 1.0E-12) {
            double historyEcpm = AdmobEcpmUtil.getInstance().getEcpm(adapter.adUnitId + "_" + String.valueOf(4));
            if (historyEcpm > 1.0E-12) {
                if (paidEcpm > historyEcpm) {
                    adapter.reportPrice(paidEcpm);
                }
            } else if (paidEcpm > serverEcpm) {
                adapter.reportPrice(paidEcpm);
            }
        }
        adapter.reportLoaded();
    }

    /**
     * Shows the loaded ad; its reward goes to the listener with the platform code of a known ad
     * source (as AdMob's rewarded adapter admob.AdPrefs does).
     */
    @Override
    public boolean showAd(Activity activity) {
        if (ad == null || activity == null) {
            return false;
        }
        this.adSourceId = AdHelper.loadedAdSourceId(ad.getResponseInfo(), adSourceId);
        ad.show(activity, rewardItem -> AdHelper.reportReward(this, adSourceId, rewardItem.getAmount()));
        return true;
    }
}
