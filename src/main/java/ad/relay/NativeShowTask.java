/*
 * Binds a native ad's view into a container and turns a failed bind into a show failure on the ad.
 */
package ad.relay;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import nativead.NativeAdViewBinder;

public final class NativeShowTask implements Runnable {

    public final ViewGroup container;
    public final ActualAdNative nativeAd;
    /**
     * Passed to bindAdView unchanged.
     */
    public final int storeId;

    public NativeShowTask(ActualAdNative nativeAd, ViewGroup container, int storeId) {
        this.nativeAd = nativeAd;
        this.container = container;
        this.storeId = storeId;
    }

    @Override
    public final void run() {
        ActualAdNative item = this.nativeAd;
        try {
            // A false return reports CALL_SHOW_ERROR with its own message. An exception reports
            // NOT_AVAILABLE with the exception's message, which may be null.
            if (!NativeAdViewBinder.bindAdView(item.nativeAd, this.container, this.storeId)) {
                OptAdErrorEnum err = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR;
                item.onShowFailed(err.getCode(), 0, err.getMsg());
            }
        } catch (Exception e) {
            item.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_AVAILABLE.getCode(), 0, e.getMessage());
        }
    }
}
