/*
 * Runnable that reports one ad instance's load failure. It builds a failed status and an error
 * from the stored code, sub code and message, and passes them with the instance's info to the
 * loader's listener.
 */
package ads.loader2;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public final class InstanceLoadFailReporter implements Runnable {

    public final BaseAdLoader loader;
    public final OptAdInfo info;
    public final int errorCode;
    public final int errorSubCode;
    public final String errorMessage;

    public InstanceLoadFailReporter(BaseAdLoader loader, OptAdInfo info, int errorCode, int errorSubCode, String errorMessage) {
        this.loader = loader;
        this.info = info;
        this.errorCode = errorCode;
        this.errorSubCode = errorSubCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        OptAdLoadListener listener = loader.listener;
        // Only the extended listener type has the per-instance callback. A plain listener gets
        // nothing, and so does a null one, because instanceof is false for null.
        if (listener instanceof OptAdLoadExListener) {
            OptAdLoadExListener exListener = (OptAdLoadExListener)listener;
            OptStatus status = OptStatus.STATUS_FAILED;
            OptAdError error = new OptAdError(errorCode, errorSubCode, errorMessage);
            exListener.onInstanceLoadEnd(status, info, error);
        }
    }
}
