package com.dravelin.bibledailyverse

import android.os.Looper
import app.amen.ThemeMode
import app.rating.RatingDialog
import app.util2.Prefs
import com.blankj.utilcode.util.AppUtils
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Once the user has said Amen by day and by night, the Amen result offers the rating, once per
 * version; five stars are kept and go on to the review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"], qualifiers = "w393dp-h851dp") // a sandbox of their own: other tests close the user database; a phone's screen, which holds the Amen button
class RateAppTest {
    @Test
    fun fiveStarsAreKept() {
        TodayHost.assumeReady()
        // The other period's Amen (day or night) was said before, as AmenClickListener marks it.
        val day = DailyDataCache.getTimePeriod(System.currentTimeMillis()) == ThemeMode.Day
        Prefs.preferences.edit().putInt(if (day) "RATING_AMEN_NIGHT" else "RATING_AMEN_DAY", 1).commit()
        val result = TodayHost.sayAmen(TodayHost.fromToday(R.id.pray_card, R.id.amen_button))
        assertEquals(AppUtils.getAppVersionName(), Prefs.preferences.getString("RATING_VERSION", null))
        val dialog = result.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        // The stars take taps after the hint animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200))
        val fifth = dialog.binding!!.ivStart5
        assertTrue(fifth.isEnabled)
        AppHost.tap(fifth)
        assertTrue(dialog.binding!!.ivStart1.isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(Prefs.preferences.getBoolean("RATED_STAR", false))
        assertFalse(dialog.isAdded)
    }
}
