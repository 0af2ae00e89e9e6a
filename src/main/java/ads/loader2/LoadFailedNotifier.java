/*
 * Captures one failed instance load so it can run later. run reads the loader's loadListener at
 * that moment and calls onInstanceLoadEnd with STATUS_FAILED and a new OptAdError only when that
 * listener is an OptAdLoadExListener.
 */
package ads.loader2;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

/**
 * Reports a failed instance load to the loader's listener.
 */
public final class LoadFailedNotifier implements Runnable {

    public final WaterfallLoader loader;
    public final OptAdInfo adInfo;
    public final int errorCode;
    public final int errorSubCode;
    public final String errorMsg;

    public LoadFailedNotifier(WaterfallLoader loader, OptAdInfo adInfo,
                              int errorCode, int errorSubCode, String errorMsg) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.errorCode = errorCode;
        this.errorSubCode = errorSubCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public final void run() {
        OptAdLoadListener listener = loader.loadListener;
        // A plain OptAdLoadListener or a null listener gets nothing, since instanceof is false for
        // both.
        if (listener instanceof OptAdLoadExListener) {
            ((OptAdLoadExListener) listener).onInstanceLoadEnd(
                    OptStatus.STATUS_FAILED,
                    adInfo,
                    new OptAdError(errorCode, errorSubCode, errorMsg));
        }
    }
}
