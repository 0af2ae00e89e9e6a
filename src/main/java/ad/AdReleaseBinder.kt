/*
 * On release, resets the interstitial shown count, finishes every open FullscreenNativeAd activity
 * with no transition animation, and force-closes the interstitial and open-ad render views.
 */
package ad

import android.app.Activity
import app.ids.ModuleBinder
import ads.InterstitialAdCache
import com.blankj.utilcode.util.ActivityUtils
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.FullscreenNativeAd
import java.util.LinkedList

internal object AdReleaseBinder:ModuleBinder<AdUnitInfo>() {
	override fun onRelease() {
		InterstitialAdCache.shownCount = 0
		// Exceptions are printed and swallowed; one thrown while finishing activities also skips
		// both forceClose calls.
		runCatching {
			val stack = ActivityUtils.getActivityList() as LinkedList<Activity>
			stack.forEach {
				if (it.javaClass == FullscreenNativeAd::class.java) {
					it.finish()
					it.overridePendingTransition(0, 0)
				}
			}

			AdManager.interstitialCache.renderView.get()?.forceClose()
			AdManager.openAdCache.renderView.get()?.forceClose()
		}.exceptionOrNull()?.printStackTrace()
	}
}
