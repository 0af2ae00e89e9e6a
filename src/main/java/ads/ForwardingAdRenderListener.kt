/*
 * Forwards every render-and-show callback to an optional listener, so a null listener turns each
 * callback into a no-op. Four callbacks are final; onAdClicked, onAdClose, onAdShowSuccess and
 * onAdShowFailed stay open, and subclasses call super in them to keep the forwarding.
 */
package ads

import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener

open class ForwardingAdRenderListener(
    private val listener: OptAdRenderShowListener?
) : OptAdRenderShowListener {
    final override fun onAdDelayReady() {
        listener?.onAdDelayReady()
    }

    override fun onAdClicked(info: OptAdInfo?) {
        listener?.onAdClicked(info)
    }

    final override fun onAdmobPingBack(info: OptAdInfo?) {
        listener?.onAdmobPingBack(info)
    }

    final override fun onAdReward(info: OptAdInfo?, count: Int) {
        listener?.onAdReward(info, count)
    }

    final override fun onAdRefresh(info: OptAdInfo?) {
        listener?.onAdRefresh(info)
    }

    override fun onAdClose(info: OptAdInfo?) {
        listener?.onAdClose(info)
    }

    override fun onAdShowSuccess(info: OptAdInfo?) {
        listener?.onAdShowSuccess(info)
    }

    override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
        listener?.onAdShowFailed(info, error)
    }
}
