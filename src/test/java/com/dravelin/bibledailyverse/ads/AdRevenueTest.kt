package com.dravelin.bibledailyverse.ads

import android.app.Activity
import ads.InterstitialAdCache
import app.core.AppPrefs
import app.util2.Prefs
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A shown interstitial's revenue (eCPM 1.5, so 0.0015 USD) goes to the ROAS totals and to the first day's revenue and its milestones. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.AdRevenueTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdRevenueTest {
    @Test
    fun shownAdAddsItsRevenue() {
        AdTestUtil.started()
        // Opened first an hour ago, 0.009 USD earned since, 0.004 towards troas0_005.
        AppPrefs.firstOpenTime = System.currentTimeMillis() - 3_600_000
        Prefs.editor.putFloat("key_ad_revenue_24", 0.009f).putFloat("valuetroas0_005", 0.004f).commit()

        AdManager.preloadBaseAds()
        AdTestUtil.waitFor { AdManager.interstitialCache.getReadyInfo(AdPlace.TOPIC_ANSWER_INTERSTITIAL) != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Boolean? = null
        InterstitialAdCache.showWithFallback(AdManager.interstitialCache, activity, AdPlace.TOPIC_ANSWER_INTERSTITIAL) { result = it }
        AdTestUtil.waitFor { result == true && Prefs.preferences.getFloat("key_ad_revenue_24", 0f) > 0.01f }

        assertEquals(0.0105f, Prefs.preferences.getFloat("key_ad_revenue_24", 0f), 1e-6f)
        Prefs.editor.apply() // flushes anything still staged in the shared editor; runOnce applies its flags itself
        assertFalse(Prefs.preferences.getBoolean("Ad_Revenue_24_0010", true)) // reached: logged, once
        assertTrue(Prefs.preferences.getBoolean("Ad_Revenue_24_0020", true))
        assertEquals(0f, Prefs.preferences.getFloat("valuetroas0_005", -1f)) // reached: logged, counted anew
        assertEquals(0.0015f, Prefs.preferences.getFloat("valuetroas0_01", -1f), 1e-6f)
    }
}
