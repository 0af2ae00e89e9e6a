package com.dravelin.bibledailyverse.ads

import ad.AdPlacement
import ad.control.ShowFrequencyLimiter
import ads.InterstitialAdCache
import ads.config.AdConfigManager
import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.core.AppPrefs
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The showing rules: app level (10 interstitials a process, 20 s after a show, 30 s after a click,
 * the place's open days) and the SDK's show frequency.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.AdShowRulesTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdShowRulesTest {
    private fun showQuizInterstitial(): Boolean? {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Boolean? = null
        InterstitialAdCache.showWithFallback(AdManager.interstitialCache, activity, AdPlace.QUIZ_LEVEL_SUCCESS_INTERSTITIAL) { result = it }
        AdTestUtil.waitFor { result != null }
        return result
    }

    /** The first view of the shown ad that takes a tap. */
    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { clickable(it) }
        else -> null
    }

    @Test
    fun appLevelRules() {
        AdTestUtil.started()
        AdManager.preloadBaseAds()
        AdTestUtil.waitFor { AdManager.interstitialCache.getReadyInfo(AdPlace.QUIZ_LEVEL_SUCCESS_INTERSTITIAL) != null && AdManager.nativeCache.isAdReady(AdPlace.HOME_LIST_NATIVE) }
        InterstitialAdCache.shownCount = 10
        assertEquals(false, showQuizInterstitial())
        InterstitialAdCache.shownCount = 0
        AdManager.lastShowTime = System.currentTimeMillis()
        assertEquals(false, showQuizInterstitial())
        AdManager.lastShowTime = 0

        // The place opens on day 1 (asset ad_place); with the clock set back 36 h since the first launch, today is day 0.
        val firstOpen = AppPrefs.firstOpenTime
        AppPrefs.firstOpenTime = System.currentTimeMillis() + 36 * 3_600_000L
        assertEquals(false, showQuizInterstitial())
        AppPrefs.firstOpenTime = firstOpen

        // A tap on a native ad: no interstitial for 30 s.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = NativeAdContainer(activity)
        activity.setContentView(container, ViewGroup.LayoutParams(1080, 1000))
        activity.window.decorView.apply {
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        activity.lifecycleScope.launch { container.bindNativeAd(activity, AdPlacement.HOME_LIST_NATIVE, 0L) }
        lateinit var ad: View
        AdTestUtil.waitFor {
            container.viewTreeObserver.dispatchOnPreDraw()
            runCatching { clickable(container.realAdContainer)?.also { ad = it } != null }.getOrDefault(false)
        }
        ad.performClick()
        assertEquals(false, showQuizInterstitial())
        AdManager.lastInterstitialTime -= 30_000 // 30 s later
        assertEquals(true, showQuizInterstitial())
    }

    @Test
    fun sdkShowFrequencyBlocksAfterTheLimit() {
        AdTestUtil.started()
        // The strategy allows 20 interstitial shows a minute.
        val ad = AdConfigManager.getInstance().config.placements["bdv_inter"]!!.rules[0].groups[0].adList[0]
        ShowFrequencyLimiter.instance = null
        val limiter = ShowFrequencyLimiter.getInstance()
        repeat(20) { limiter.recordShow(ad) }
        assertFalse(limiter.isShowLimited(ad))
        limiter.recordShow(ad)
        assertTrue(limiter.isShowLimited(ad))
    }
}
