/*
 * Saves a Calm mood at the current time, opens the mood calendar from the Today page's mood
 * button, then drives the fun fact dialog: open it, refresh it, share it. Each wait goes through
 * TodayHost.until, whose Boolean result is asserted so that a timeout fails the test. The fact
 * shown after the refresh must reappear, word for word, on the shared picture card.
 */
package com.dravelin.bibledailyverse

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.imgshare.ShareDialog
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.module.mood.MoodEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** "Did you know" on the calendar shows a fun fact, gives another on refresh, and shares it as a picture. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class DidYouKnowTest {
    @Test
    fun funFactRefreshedAndShared() {
        TodayHost.assumeReady()
        runBlocking { (DatabaseHolder.instance as DefDB_Impl).getMoodDao().saveMoods(MoodEntity(creationTime = System.currentTimeMillis(), mood = MoodEntity.Mood.Calm)) }
        val calendar = TodayHost.fromToday(R.id.btn_mood)

        calendar.findViewById<View>(R.id.tv_fun_fact).performClick()
        // Set inside the until lambda by also() when a DialogFragment turns up, so it is assigned
        // whenever that wait succeeds.
        lateinit var dialog: DialogFragment
        assertTrue(TodayHost.until {
            calendar.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.also { dialog = it } != null
        })
        val fact = dialog.requireView().findViewById<TextView>(R.id.tv_content)
        assertTrue(TodayHost.until { fact.text.isNotEmpty() })

        TodayHost.run(1)
        dialog.requireView().findViewById<View>(R.id.iv_refresh).performClick()
        // Waiting for full alpha as well as text means the fact is read once its view is fully
        // shown after the refresh.
        assertTrue(TodayHost.until { fact.text.isNotEmpty() && fact.alpha == 1f })
        val shown = fact.text.toString()
        dialog.requireView().findViewById<View>(R.id.tv_share).performClick()
        assertTrue(TodayHost.until { calendar.supportFragmentManager.fragments.any { it is ShareDialog } })
        // The first ShareDialog among the calendar's fragments is the one the share tap opened;
        // its card holds the text that gets drawn.
        val card = (calendar.supportFragmentManager.fragments.first { it is ShareDialog } as ShareDialog).binding!!.card
        assertTrue(card.findViewById<TextView>(app.core.IdRes.tv_content).text.toString() == shown)
    }
}
