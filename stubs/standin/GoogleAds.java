// Shared by the Google Mobile Ads stand-ins (stubs/com/google/android/gms/ads): the paid value and
// response info of a stand-in ad, and the plain "show" of a full-screen ad (shown, impression,
// paid, reward, dismissed, all at once).
package standin;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class GoogleAds {
    private GoogleAds() {
    }

    /** One impression's worth of the stand-in eCPM, in micros. */
    public static AdValue value() {
        return new AdValue(AdValue.PrecisionType.PRECISE, "USD", Math.round(StandInAds.ECPM * 1000));
    }

    public static ResponseInfo responseInfo() {
        return new ResponseInfo(new AdapterResponseInfo("standin", "standin"));
    }

    public static void showFullScreen(FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward) {
        StandInAds.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paid != null) {
                paid.onPaidEvent(value());
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
