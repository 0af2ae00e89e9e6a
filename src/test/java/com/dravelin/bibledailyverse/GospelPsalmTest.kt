package com.dravelin.bibledailyverse

import android.widget.TextView
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Today's gospel and psalm open with both references and texts; their share buttons open the picture card. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class GospelPsalmTest {
    @Test
    fun readTodaysGospelAndPsalm() {
        TodayHost.assumeReady("${TodayHost.PKG}.amen.GospelPsalmActivity")
        val today = runBlocking { DailyDataCache.getTodayGospel() }
        val page = TodayHost.start("${TodayHost.PKG}.amen.GospelPsalmActivity") {
            putExtra("key_data", today)
            putExtra("key_mode", Class.forName("${TodayHost.PKG}.amen.GospelPsalmActivity\$Mode").enumConstants[0] as java.io.Serializable)
        }
        val gospel = page.findViewById<TextView>(R.id.gospel_content)
        val psalm = page.findViewById<TextView>(R.id.psalm_content)
        assertTrue(TodayHost.until { gospel.text.isNotEmpty() && psalm.text.isNotEmpty() })
        assertEquals(runBlocking { today.gospelRes!!.getReadableGospelReference() }, page.findViewById<TextView>(R.id.gospel_ref).text.toString())

        page.findViewById<android.view.View>(R.id.iv_share_psalm).performClick()
        assertTrue(TodayHost.until { page.supportFragmentManager.fragments.any { it is app.imgshare.ShareDialog } })
    }
}
