/*
 * Counts down before a fullscreen native ad can be closed. A timed callback shows the remaining
 * seconds on the close button. When the count runs out, it makes the container's close view finish
 * the ad, recolours the tips text, shows the placeholder and hides the countdown button.
 */
package ad

import android.view.View
import android.widget.TextView
import app.core.ColorRes
import app.ui2.AdTimeoutHelper
import androidx.core.content.ContextCompat
import com.dravelin.bibledailyverse.module.ad.FullscreenNativeAd
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import kotlinx.coroutines.CoroutineScope

/**
 * 广告关闭按钮倒计时处理
 */
class AdCloseCountdown(
    private val adContainer: NativeAdContainer,
    private val tvDisplayTips: TextView?,
    private val nativeAdPlaceholder: View?,
    private val btAdClose: TextView?,
    private val fullscreenNativeAd: FullscreenNativeAd
) {

    suspend fun CoroutineScope.start() {
        AdTimeoutHelper.waitFor(this, 3000, 1_000) {
            if (it <= 0) {
                adContainer.findViewById<View>(ViewIds.ad_close).setOnClickListener { fullscreenNativeAd.finish() }
                tvDisplayTips?.let { it.setTextColor(ContextCompat.getColor(it.context, ColorRes.t2)) }
                nativeAdPlaceholder?.visibility = View.VISIBLE
                btAdClose?.visibility = View.GONE
            } else {
                // Integer division gives whole seconds, so 2000 shows as 2s.
                btAdClose?.text = "${it / 1000}s"
            }
            // The lambda returns true only once the value reaches zero or below.
            it <= 0
        }
    }
}
