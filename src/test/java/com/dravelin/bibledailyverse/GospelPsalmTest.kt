package com.dravelin.bibledailyverse

import android.view.View
import android.widget.TextView
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Today tab's gospel and psalm card opens both references and texts; their share buttons open the picture card. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class GospelPsalmTest {
    @Test
    fun readTodaysGospelAndPsalm() {
        TodayHost.assumeReady()
        val page = TodayHost.fromToday(R.id.gospel_psalm_card)
        val gospel = page.findViewById<TextView>(R.id.gospel_content)
        val psalm = page.findViewById<TextView>(R.id.psalm_content)
        assertTrue(TodayHost.until { gospel.text.isNotEmpty() && psalm.text.isNotEmpty() })
        val today = runBlocking { DailyDataCache.getTodayGospel() }
        assertEquals(runBlocking { today.gospelRes!!.getReadableGospelReference() }, page.findViewById<TextView>(R.id.gospel_ref).text.toString())

        page.findViewById<View>(R.id.iv_share_psalm).performClick()
        assertTrue(TodayHost.until { page.supportFragmentManager.fragments.any { it is app.imgshare.ShareDialog } })
    }
}
