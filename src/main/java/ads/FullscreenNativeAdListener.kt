/*
 * Reports the outcome of a fullscreen native ad: it logs click and show events under the place's
 * id, counts each successful show in the counter shared with interstitials, and calls onResult
 * with true on close or false on a failed show. Passing null to the superclass makes its
 * forwarding do nothing.
 */
package ads

import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import app.core.AnalyticsTracker

class FullscreenNativeAdListener(
    private val onResult: (Boolean) -> Unit,
    private val adPlace: AdPlace,
    private val interstitialCache: InterstitialAdCache
) : ForwardingAdRenderListener(null) {
    override fun onAdClicked(info: OptAdInfo?) {
        super.onAdClicked(info)
        AnalyticsTracker.logEventWithSubId(
            "fullscreen_native_ad_click",
            adPlace.id.toString()
        )
    }

    override fun onAdClose(info: OptAdInfo?) {
        super.onAdClose(info)
        onResult(true)
    }

    override fun onAdShowSuccess(info: OptAdInfo?) {
        super.onAdShowSuccess(info)
        AnalyticsTracker.logEventWithSubId(
            "fullscreen_native_ad_show",
            adPlace.id.toString()
        )
        InterstitialAdCache.shownCount++
    }

    override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
        super.onAdShowFailed(info, error)
        onResult(false)
    }
}
