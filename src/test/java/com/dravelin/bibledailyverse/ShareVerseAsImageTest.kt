package com.dravelin.bibledailyverse

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.amen.AmenViewModel
import app.core.IdRes
import app.imgshare.ShareDialog
import com.dravelin.bibledailyverse.framework.share.ImgShareResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A verse's share button opens the picture card; "more" shares it as a PNG, and coming back shows the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class ShareVerseAsImageTest {
    @Test
    fun verseSharedAsPicture() {
        TodayHost.assumeReady() // the card's picture comes from the module hosts
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        AmenViewModel().showShareDialog(activity.supportFragmentManager, "John 3:16", "For God so loved the world")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.single() as ShareDialog
        val card = dialog.binding!!.card
        assertEquals("For God so loved the world", card.findViewById<TextView>(IdRes.tv_content).text.toString())
        card.measure(1080, 1920)
        card.layout(0, 0, 1080, 1920)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding!!.llShareBar.llMore.ivIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ImgShareResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
