package com.dravelin.bibledailyverse

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.imgshare.TextShareDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The text share sheet copies the text to the clipboard, or sends it as plain text. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class ShareTextTest {
    private fun show(activity: AppCompatActivity, text: String): TextShareDialog =
        TextShareDialog().apply {
            arguments = Bundle().apply { putString("5a7c9e1b3d5f7h9j", text) }
            show(activity.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

    @Test
    fun copyOrSendText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        show(activity, "Jesus wept.").binding!!.shareBar.llSave.ivIcon.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Jesus wept.", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.bible_read_copy_success), ShadowToast.getTextOfLatestToast())

        show(activity, "Rejoice always.").binding!!.shareBar.llMore.ivIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        var send = chooser
        while (send.action == Intent.ACTION_CHOOSER) send = send.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Rejoice always.", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
