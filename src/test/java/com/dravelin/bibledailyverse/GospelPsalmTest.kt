package com.dravelin.bibledailyverse

import android.content.ClipboardManager
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import app.imgshare.ShareDialog
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Today tab's gospel and psalm card opens both references and texts; their copy buttons copy the text, their share buttons open the picture card; the back button closes the page. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"], qualifiers = "w393dp-h851dp") // a sandbox of their own: other tests close the user database; a phone's screen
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

        AppHost.tap(page.findViewById(R.id.iv_copy_gospel))
        val clipboard = page.getSystemService(ClipboardManager::class.java)
        assertEquals(gospel.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The psalm's share button, scrolled to as a user does, opens the picture card; its backdrop closes it.
        val share = page.findViewById<View>(R.id.iv_share_psalm)
        share.requestRectangleOnScreen(Rect(0, 0, share.width, share.height), true)
        AppHost.tap(share)
        lateinit var dialog: ShareDialog
        assertTrue(TodayHost.until { page.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().firstOrNull()?.also { dialog = it } != null })
        TodayHost.run(1)
        AppHost.tap(dialog.binding!!.flBg)
        AppHost.idle()
        assertTrue(page.supportFragmentManager.fragments.none { it is ShareDialog })
        AppHost.tap(page.findViewById(R.id.iv_back))
        assertTrue(page.isFinishing)
    }
}
