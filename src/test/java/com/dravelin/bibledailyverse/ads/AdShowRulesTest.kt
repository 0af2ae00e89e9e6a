package com.dravelin.bibledailyverse.ads

import ad.control.ShowFrequencyLimiter
import ads.InterstitialAdCache
import ads.config.AdConfigManager
import android.app.Activity
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The showing rules: app level (10 interstitials a process, 20 s after a show) and the SDK's show frequency. */
@RunWith(RobolectricTestRunner::class)
class AdShowRulesTest {
    private fun showQuizInterstitial(): Boolean? {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Boolean? = null
        InterstitialAdCache.showWithFallback(AdManager.interstitialCache, activity, AdPlace.QUIZ_LEVEL_SUCCESS_INTERSTITIAL) { result = it }
        AdTestUtil.waitFor { result != null }
        return result
    }

    @Test
    fun appLevelCapAndSpacing() {
        AdTestUtil.started()
        AdManager.preloadBaseAds()
        AdTestUtil.waitFor { AdManager.interstitialCache.getReadyInfo(AdPlace.QUIZ_LEVEL_SUCCESS_INTERSTITIAL) != null }
        InterstitialAdCache.shownCount = 10
        assertEquals(false, showQuizInterstitial())
        InterstitialAdCache.shownCount = 0
        AdManager.lastShowTime = System.currentTimeMillis()
        assertEquals(false, showQuizInterstitial())
        AdManager.lastShowTime = 0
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
