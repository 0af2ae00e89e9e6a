package com.dravelin.bibledailyverse

import ads.InterstitialAdCache
import android.view.View
import android.widget.TextView
import com.dravelin.bibledailyverse.ads.AdTestUtil
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Today's verse opens from the Today tab with its prayer; Amen is recorded for today, offers the interstitial and leads to the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"], qualifiers = "w393dp-h851dp") // a sandbox of their own: other tests close the user database; a phone's screen, which holds the Amen button
class SayAmenTest {
    @Test
    fun sayAmenOnTodaysVerse() {
        AdTestUtil.started()
        TodayHost.assumeReady()
        val amen = TodayHost.fromToday(R.id.pray_card, R.id.amen_button)
        val prayer = amen.findViewById<TextView>(R.id.prayer_content)
        assertTrue(TodayHost.until { prayer.text.isNotEmpty() })
        assertEquals(runBlocking { DailyDataCache.getTodayVerse() }.getVerseRes()!!.gPrayer(), prayer.text.toString())
        // The verse shows over its picture on the first screen, the prayer below it.
        val verse = amen.findViewById<View>(R.id.iv_amen_bg).findViewById<TextView>(R.id.content)
        assertTrue(TodayHost.until { verse.text.isNotEmpty() } && TodayHost.onFirstScreen(verse) && prayer.isShown)

        // The interstitial is offered after the animation, before the result.
        AdTestUtil.waitFor { AdManager.interstitialCache.getReadyInfo(AdPlace.VERSE_AMEN_INTERSTITIAL) != null }
        InterstitialAdCache.shownCount = 0
        AdManager.lastShowTime = 0
        AdManager.lastInterstitialTime = 0
        val result = TodayHost.sayAmen(amen)
        assertEquals(1, InterstitialAdCache.shownCount)
        assertTrue(TodayHost.until { runBlocking { DatabaseHolder.instance.dailyAmenDao.getAmensBetween(0, Long.MAX_VALUE) }.size == 1 })
        assertEquals("${TodayHost.PKG}.amen.AmenResultActivity", result.javaClass.name)
    }
}
