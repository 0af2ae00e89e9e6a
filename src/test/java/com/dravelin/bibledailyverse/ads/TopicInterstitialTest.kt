package com.dravelin.bibledailyverse.ads

import android.app.Activity
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The topic answer's interstitial: preloaded with the base ads, shown by showWithFallback, closed. */
@RunWith(RobolectricTestRunner::class)
class TopicInterstitialTest {
    @Test
    fun topicAnswerShowsTheInterstitial() {
        AdTestUtil.started()
        AdManager.preloadBaseAds()
        AdTestUtil.waitFor { AdManager.interstitialCache.getReadyInfo(AdPlace.TOPIC_ANSWER_INTERSTITIAL) != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Boolean? = null
        InterstitialAdCache.showWithFallback(AdManager.interstitialCache, activity, AdPlace.TOPIC_ANSWER_INTERSTITIAL) { result = it }
        AdTestUtil.waitFor { result != null }
        assertEquals(true, result)
        assertEquals(1, InterstitialAdCache.shownCount)
    }
}
