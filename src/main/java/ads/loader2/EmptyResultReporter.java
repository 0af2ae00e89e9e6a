/*
 * Runnable that either starts a fresh ad request on its loader or reports the loader's cached
 * state to the load listener, depending on the mode fixed at construction.
 */
package ads.loader2;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import app.ads.wrappers.AdWrapper;

import java.util.List;

public final class EmptyResultReporter implements Runnable {

    public final int mode;
    public final BaseAdLoader loader;

    public EmptyResultReporter(BaseAdLoader loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final void run() {
        // mode 0 requests a new ad, any other mode reports the cached result to the listener
        switch (mode) {
            case 0:
                loader.requestAd(true);
                break;
            default:
                BaseAdLoader loader = this.loader;
                // These are the cached ads for the loader's placement; an empty list means nothing
                // is ready to report.
                List list = loader.getCache().getAds(loader.placement);
                if (list.size() != 0) {
                    OptAdLoadListener listener = loader.listener;
                    // With a null listener the result is dropped without any notice.
                    if (listener != null) {
                        // Success reports the ad info of the first cached wrapper only, and passes
                        // no error.
                        listener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, ((AdWrapper)list.get(0)).ad.adInfo, null);
                    }
                } else {
                    OptAdLoadListener listener = loader.listener;
                    if (listener != null) {
                        // With no cached ad, the failure carries the waterfall no-ad code and
                        // message with sub code 0, and no ad info.
                        listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
                    }
                }
                break;
        }
    }
}
