package com.dravelin.bibledailyverse

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.IdRes
import app.imgshare.ShareDialog
import com.dravelin.bibledailyverse.framework.share.ImgShareResultActivity
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Today's verse's share button opens the picture card; "more" shares it as a PNG, and coming back shows the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class ShareVerseAsImageTest {
    @Test
    fun verseSharedAsPicture() {
        TodayHost.assumeReady() // the card's picture comes from the module hosts
        val amen = TodayHost.fromToday(R.id.pray_card, R.id.amen_button)
        amen.findViewById<View>(app.amen.IdRes.iv_amen_bg).findViewById<View>(app.amen.IdRes.iv_share).performClick()
        assertTrue(TodayHost.until { amen.supportFragmentManager.fragments.any { it is ShareDialog } })

        val dialog = amen.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        val card = dialog.binding!!.card
        val verse = runBlocking { DailyDataCache.getTodayVerse().getVerseRes()!!.content() }
        assertEquals(verse, card.findViewById<TextView>(IdRes.tv_content).text.toString())
        card.measure(1080, 1920)
        card.layout(0, 0, 1080, 1920)

        TodayHost.run(1)
        dialog.binding!!.llShareBar.llMore.ivIcon.performClick()
        TodayHost.run(1)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(amen).nextStartedActivity.action)

        // the chooser covers the screen, then the user comes back
        TodayHost.last.pause().resume()
        TodayHost.run(1)
        assertEquals(ImgShareResultActivity::class.java.name, shadowOf(amen).nextStartedActivity.component?.className)
    }
}
