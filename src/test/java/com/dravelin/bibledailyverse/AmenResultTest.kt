package com.dravelin.bibledailyverse

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.amen.DailyAmen
import app.amen.ThemeMode
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** After an Amen, the result screen marks today among the week's seven days and counts the week's prayers. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"], qualifiers = "w393dp-h851dp") // a sandbox of their own: other tests close the user database; a phone's screen, which holds the Amen button
class AmenResultTest {
    @Test
    fun weekOfPrayersShown() {
        TodayHost.assumeReady()
        // Today's prayer of the other period (day or night) is already said.
        val now = System.currentTimeMillis()
        val other = if (DailyDataCache.getTimePeriod(now) == ThemeMode.Day) ThemeMode.Night else ThemeMode.Day
        runBlocking { DatabaseHolder.instance.dailyAmenDao.insertAll(DailyAmen(now, other)) }
        val result = TodayHost.sayAmen(TodayHost.fromToday(R.id.pray_card, R.id.amen_button))
        val count = result.findViewById<TextView>(R.id.tv_amen_result)
        assertTrue(TodayHost.until { count.text.contains("2") })
        val days = listOf(R.id.fl_day1, R.id.fl_day2, R.id.fl_day3, R.id.fl_day4, R.id.fl_day5, R.id.fl_day6, R.id.fl_day7)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // The seven days make one row, Sunday first.
        val slots = days.map { result.findViewById<View>(it) }
        assertTrue(slots.all { it.isShown && it.top == slots[0].top } && slots.zipWithNext().all { (a, b) -> a.right <= b.left })
        days.forEachIndexed { i, id ->
            // today: the flash and the mark; the other days of the week: nothing
            assertEquals(if (i + 1 == today) 2 else 0, result.findViewById<FrameLayout>(id).childCount)
        }
        // Notifications not yet allowed: the guide opens the system setting.
        AppHost.tap(result.findViewById(R.id.notification_guide))
        assertTrue(org.robolectric.Shadows.shadowOf(result).nextStartedActivity.action!!.startsWith("android.settings."))
    }
}
