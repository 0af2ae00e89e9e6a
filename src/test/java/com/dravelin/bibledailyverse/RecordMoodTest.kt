/*
 * Drives the Today tab's mood button to the calendar screen, waits for the mood chooser and taps
 * Happy, then waits for the result dialog and checks its title, its verse and the stored mood
 * before closing it. Each wait's Boolean result is asserted, so a condition that never holds fails
 * the test.
 */
package com.dravelin.bibledailyverse

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.module.mood.MoodEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With no mood yet today the calendar asks for one; the chosen mood is kept and answered with a verse. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class RecordMoodTest {
    @Test
    fun recordTodaysMood() {
        TodayHost.assumeReady()
        val calendar = TodayHost.fromToday(R.id.btn_mood)
        // Set inside the wait's lambda through also, since that lambda must return a Boolean while
        // the found fragment is needed afterwards.
        lateinit var chooser: DialogFragment
        assertTrue(TodayHost.until {
            (calendar.supportFragmentManager.findFragmentByTag("MoodChooseFragment") as DialogFragment?)?.also { chooser = it } != null
        })
        val moods = chooser.requireView().findViewById<RecyclerView>(R.id.rv)
        lateinit var happy: android.view.View
        // The Happy row is found at the adapter position equal to its enum ordinal, and the wait
        // lasts until it has a visible rectangle on screen, so the tap lands on a laid-out row.
        assertTrue(TodayHost.until { moods.findViewHolderForAdapterPosition(MoodEntity.Mood.Happy.ordinal)?.itemView?.also { happy = it }?.getGlobalVisibleRect(android.graphics.Rect()) == true })
        AppHost.tap(happy)

        lateinit var result: DialogFragment
        assertTrue(TodayHost.until {
            (calendar.supportFragmentManager.findFragmentByTag("MoodResultFragment") as DialogFragment?)?.also { result = it } != null
        })
        val title = result.requireView().findViewById<TextView>(R.id.tv_title).text.toString()
        // Formatting the title with Happy's own string checks that the chosen mood reached the
        // result.
        assertEquals(calendar.getString(R.string.more_mood_select_feel, calendar.getString(MoodEntity.Mood.Happy.contentId)), title)
        val verse = result.requireView().findViewById<TextView>(R.id.tv_content)
        assertTrue(TodayHost.until { verse.text.isNotEmpty() })
        // first() takes the mood Flow's current list; single() below requires exactly one stored
        // mood.
        val stored = runBlocking { (DatabaseHolder.instance as DefDB_Impl).getMoodDao().getAllMoods().first() }
        assertEquals(MoodEntity.Mood.Happy, stored.single().mood)

        TodayHost.run(4) // the verse card fades in
        result.requireView().findViewById<android.view.View>(R.id.tv_close).performClick()
        // A null dialog means the close click dismissed it.
        assertTrue(TodayHost.until { result.dialog == null })
    }
}
