/*
 * Wraps an optional ad load listener and passes each load callback through to it unchanged: the
 * refused concurrent load, the first load result and the load end with its status, info and error.
 * When the delegate is null, every callback does nothing.
 */
package ads

import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener

class LoadListenerWrapper(adPlace: AdPlace, private val delegate: OptAdLoadListener?) : OptAdLoadListener {
    override fun cannotConcurrencyLoadByPlacementIsLoading() {
        val delegate = delegate
        if (delegate != null) {
            delegate.cannotConcurrencyLoadByPlacementIsLoading()
        }
    }

    override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, e: OptAdError?) {
        val delegate = delegate
        if (delegate != null) {
            delegate.onAdLoadEnd(status, info, e)
        }
    }

    override fun onAdLoadFirst(info: OptAdInfo?) {
        val delegate = delegate
        if (delegate != null) {
            delegate.onAdLoadFirst(info)
        }
    }
}
