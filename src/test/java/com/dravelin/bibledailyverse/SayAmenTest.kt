package com.dravelin.bibledailyverse

import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.widget.TextView
import android.view.View
import androidx.fragment.app.DialogFragment

/** Today's verse opens with its prayer; Amen is recorded for today and leads to the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class SayAmenTest {
    @Test
    fun sayAmenOnTodaysVerse() {
        TodayHost.assumeReady("${TodayHost.PKG}.amen.AmenActivity")
        val verse = runBlocking { DailyDataCache.getTodayVerse() }
        val amen = TodayHost.start("${TodayHost.PKG}.amen.AmenActivity") {
            putExtra("key_data", verse)
            putExtra("key_entrypoint", Class.forName("${TodayHost.PKG}.amen.AmenActivity\$EntryPoint").enumConstants[0] as java.io.Serializable)
        }
        val prayer = amen.findViewById<TextView>(R.id.prayer_content)
        assertTrue(TodayHost.until { prayer.text.isNotEmpty() })
        assertEquals(verse.getVerseRes()!!.gPrayer(), prayer.text.toString())

        amen.findViewById<View>(R.id.amen_button).performClick()
        TodayHost.run(3)
        // A tap on the Amen animation continues once its texts show.
        (amen.supportFragmentManager.findFragmentByTag("tag_amen_animation") as DialogFragment).requireView().performClick()
        TodayHost.run(1)
        assertTrue(TodayHost.until { runBlocking { DatabaseHolder.instance.uiState.getAmensBetween(0, Long.MAX_VALUE) }.size == 1 })
        assertEquals("${TodayHost.PKG}.amen.AmenResultActivity", TodayHost.nextStarted(amen))
    }
}
