package com.dravelin.bibledailyverse

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.mood.DrawableIds
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.module.mood.MoodEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Locale

/** The calendar shows the week's check-ins and, for the day tapped, its mood; a week back shows a day without one. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class MoodCalendarTest {
    @Test
    fun moodsOnTheCalendar() {
        TodayHost.assumeReady()
        runBlocking { (DatabaseHolder.instance as DefDB_Impl).getMoodDao().saveMoods(MoodEntity(creationTime = System.currentTimeMillis(), mood = MoodEntity.Mood.Calm)) }

        val calendar = TodayHost.fromToday(R.id.btn_mood)
        val title = calendar.findViewById<TextView>(R.id.tv_title)
        assertTrue(TodayHost.until { title.text == calendar.getString(R.string.more_mood_checkin_complete, "1") })
        // Tapping today on the week row shows today's mood.
        val week = (calendar.findViewById<ViewGroup>(R.id.calendarView).getChildAt(0) as ViewGroup).getChildAt(1)
        assertTrue(week.getGlobalVisibleRect(android.graphics.Rect()))
        week.draw(Canvas(Bitmap.createBitmap(week.width, week.height, Bitmap.Config.ARGB_8888))) // mood icons on their days
        val x = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 0.5f) * week.width / 7
        val icon = calendar.findViewById<ImageView>(R.id.iv_mood)
        // the day taps are listened to once the moods came from the database, after the title: tap until it shows
        assertTrue(TodayHost.until {
            week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50f, 0))
            week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50f, 0))
            icon.drawable?.let { shadowOf(it).createdFromResId } == MoodEntity.Mood.Calm.icon
        })
        assertNull(calendar.supportFragmentManager.findFragmentByTag("MoodChooseFragment"))

        val previous = calendar.findViewById<ImageView>(R.id.iv_previous)
        AppHost.tap(previous)
        assertTrue(TodayHost.until { icon.drawable?.let { shadowOf(it).createdFromResId } == DrawableIds.svg_mood_placeholder })
    }

    /** Where weeks start on Monday, the title still counts the check-in of today (the calendar's week runs Sunday to Saturday). */
    @Test
    @Config(instrumentedPackages = ["com.dravelin.bibledailyverse.module.mood"]) // the calendar's clock is the test's
    fun weekCountWhereWeeksStartOnMonday() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.UK)
        try {
            TodayHost.assumeReady()
            val noon = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16, 12, 0, 0) }.timeInMillis // a Wednesday
            android.os.SystemClock.setCurrentTimeMillis(noon)
            runBlocking { (DatabaseHolder.instance as DefDB_Impl).getMoodDao().saveMoods(MoodEntity(creationTime = noon, mood = MoodEntity.Mood.Calm)) }
            val calendar = TodayHost.fromToday(R.id.btn_mood)
            val title = calendar.findViewById<TextView>(R.id.tv_title)
            val one = calendar.getString(R.string.more_mood_checkin_complete, "1")
            TodayHost.until { title.text == one }
            assertEquals(one, title.text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }
}
