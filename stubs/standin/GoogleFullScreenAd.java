// Shared by the Google Mobile Ads full-screen stand-ins (app open, interstitial, rewarded, rewarded
// interstitial): the callbacks the app sets on a loaded ad, its response info, and its show
// (stubs/standin/GoogleAds).
package standin;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class GoogleFullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return GoogleAds.responseInfo();
    }

    /** Shows through the callbacks set; reward (or null) runs before the dismissal. */
    protected final void showFullScreen(Runnable reward) {
        GoogleAds.showFullScreen(callback, paidListener, reward);
    }
}
