/*
 * Turns an interstitial's end into a boolean result: close reports true and a failed show reports
 * false, with null passed as the wrapped listener.
 */
package ads

import app.ads2.InterstitialAdWrapper
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo

class ResultShowListener(
    private val onResult: (Boolean) -> Unit
) : InterstitialAdWrapper(null) {
    override fun onAdClose(info: OptAdInfo?) {
        super.onAdClose(info)
        onResult(true)
    }

    override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
        super.onAdShowFailed(info, error)
        onResult(false)
    }
}
