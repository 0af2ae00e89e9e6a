package com.dravelin.bibledailyverse

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.imgshare.ShareDialog
import app.imgshare.TextShareDialog
import app.search.topic.TopicDialog
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.search.databinding.LayoutCardAnswerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A topic chip opens its question; "answer" shows a verse of the topic from the Bible text, which can be shared as text (copied or sent) or as a picture. */
@RunWith(RobolectricTestRunner::class)
class TopicQuestionTest {
    @Test
    fun topicAnswersWithAVerse() {
        val activity = SearchHost.fromHome()
        val chips = activity.binding.searchHistory.llTopicContainer
        awaitUntil { chips.childCount == 2 && BibleDatabase.instance != null }
        // seven topics in two rows, four then three, in ResDB order: "Love" first
        (chips.getChildAt(0) as ViewGroup).getChildAt(0).tap()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TopicDialog>().single()

        dialog.binding!!.actionButton.tap() // the answer card follows the interstitial's turn
        AppHost.closeAd()
        awaitUntil { dialog.binding!!.flContainer.getChildAt(0)?.findViewById<android.view.View>(R.id.tv_from) != null }
        val answer = LayoutCardAnswerBinding.bind(dialog.binding!!.flContainer.getChildAt(0))
        awaitUntil { answer.tvContent.text.isNotEmpty() }
        val window = dialog.dialog!!.window!!.decorView // as wide as a card, not a few words
        assertTrue(window.width > window.resources.displayMetrics.widthPixels * 3 / 4)
        assertTrue(answer.tvFrom.text.toString() in listOf("John 3:16", "1 John 4:7-8"))
        assertTrue(answer.tvContent.text.contains("love"))

        // as text: copied, or sent as plain text
        val sheet = {
            dialog.binding!!.topicActionBar.ivTextShare.tap()
            awaitUntil { dialog.childFragmentManager.fragments.any { it is TextShareDialog } }
            dialog.childFragmentManager.fragments.filterIsInstance<TextShareDialog>().single()
        }
        sheet().binding!!.shareBar.llSave.ivIcon.let { TodayHost.run(1); AppHost.tap(it) } // the sheet shows at the bottom of the screen
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(answer.tvContent.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.bible_read_copy_success), ShadowToast.getTextOfLatestToast())
        sheet().binding!!.shareBar.llMore.ivIcon.let { TodayHost.run(1); AppHost.tap(it) }
        var send = shadowOf(activity).nextStartedActivity
        while (send.action == Intent.ACTION_CHOOSER) send = send.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(answer.tvContent.text.toString(), send.getStringExtra(Intent.EXTRA_TEXT))

        dialog.binding!!.topicActionBar.ivImgSave.tap() // or as a picture
        awaitUntil { dialog.childFragmentManager.fragments.any { it is ShareDialog } }
        val card = dialog.childFragmentManager.fragments.filterIsInstance<ShareDialog>().single().binding!!.card
        val picture = card.findViewById<android.widget.TextView>(app.core.IdRes.tv_content).text.toString()
        assertTrue(answer.tvContent.text.split("\n").all { it in picture })
    }
}
