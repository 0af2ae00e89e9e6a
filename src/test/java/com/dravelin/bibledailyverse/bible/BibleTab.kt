package com.dravelin.bibledailyverse.bible

import android.app.Notification
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import app.bible.BiblePlayerBinder
import app.bible.BiblePlayerListener
import app.bible.ChooseBibleResultEvent
import app.ids.ConfigProvider
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.framework.bible.changeBibleDB
import com.dravelin.bibledailyverse.module.bible.player.PlayerService
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import event.EventMode
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import viewmodel.SharedViewModelStore

/** The Bible tab as the app shows it, for the tests: the Bible text opened, the host bound. */
object BibleTab {
    /** What the host was asked to do. */
    val hostCalls = ArrayList<String>()

    /** The module host, as the app's host does it: back to the reader at the verse. */
    val host = object : BiblePlayerListener {
        override val database: DefDB get() = DatabaseHolder.instance
        override fun isEnabled() = true
        override fun getUrl(key: ConfigProvider.ConfigKey) = ""
        override fun onAttach(context: Context) { hostCalls += "search" }
        override fun onVerseSelected(bookNumber: Int, chapterNumber: Int, paragraph: Int, header: String) {}
        override fun onChooseBible(bookNumber: Int?, chapterNumber: Int?, paragraph: Int?, from: ChooseBibleResultEvent.Source?) {
            hostCalls += "verse $bookNumber:$chapterNumber:$paragraph $from"
            if (bookNumber != null && chapterNumber != null && paragraph != null) {
                SharedViewModelStore.getEventViewModel()?.postEvent(EventMode.Common.isSticky, ChooseBibleResultEvent::class.java.name,
                    ChooseBibleResultEvent(bookNumber, chapterNumber, paragraph, from))
            }
        }
        override fun showShare(context: Context, data: String) {}
        override fun createMenu(activity: AppCompatActivity): BibleFragment.ValueChangeListener? = null
        override fun bindService(service: PlayerService) { hostCalls += "service" }
        override fun buildNotification(service: PlayerService, controller: Player, callbacks: MediaSession?): Notification =
            Notification.Builder(service, "bible_audio").build()
        override fun release() {}
    }

    private var shown: org.robolectric.android.controller.ActivityController<AppCompatActivity>? = null

    /** Opens the Bible text the way the app does and shows the Bible tab in an activity (the one of a test before is closed). */
    fun open(): BibleFragment {
        shown?.pause()?.stop()?.destroy()
        hostCalls.clear()
        BiblePlayerBinder.moduleBinder = host
        runBlocking { changeBibleDB() }
        // The player outlives a test: stopped, at normal speed, with a fresh playlist.
        app.playback.PlayerManager.stop(false)
        app.playback.PlayerManager.player.setPlaybackSpeed(1f)
        runBlocking { app.playback.PlayerManager.loadMediaItems() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { shown = it }.get()
        val fragment = BibleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.adapter.data.isNotEmpty() }
        return fragment
    }

    /** Runs the main looper until cond holds (database work runs on other threads). */
    fun waitUntil(timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
    }

    /** A user's tap: later than the 600 ms guard of the last one. */
    fun tap(view: android.view.View) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the activity the last startActivity asked for. */
    fun <T : android.app.Activity> next(type: Class<T>): T {
        val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        org.junit.Assert.assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the tab at the given chapter. */
    fun openAt(book: Int, chapter: Int): BibleFragment {
        app.bible.BiblePreferences.lastReadBible.apply { lastReadBookID = book; lastReadChapterIndex = chapter }
        return open()
    }

    /** A tap on a verse's text (its row is selected or unselected). */
    fun tapVerse(fragment: BibleFragment, index: Int) {
        val view = android.view.View(fragment.requireContext()).apply { id = com.dravelin.bibledailyverse.R.id.tv_content }
        fragment.adapter.getOnItemChildClickListener()!!.onItemChildClick(fragment.adapter, view, index)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    /** The title bar's "Book chapter" text. */
    fun title(fragment: BibleFragment) = fragment.binding!!.topBarBinding.tvChapter.text.toString()
}
