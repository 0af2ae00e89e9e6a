package com.dravelin.bibledailyverse.bible

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.home.NavTab
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The Bible tab of the running app: launcher, splash, main screen, then its Bible page. */
object BibleTab {
    /** The main screen the tab is shown on. */
    lateinit var main: FragmentActivity

    /** Starts the app and shows the Bible tab (its module hosts are the app's own, bound as it starts). */
    fun open(): BibleFragment {
        main = AppHost.mainScreen()
        // The player outlives a test: stopped, at normal speed, with a fresh playlist.
        app.playback.PlayerManager.stop(false)
        // The player's own first load (started as it is made) ends before the fresh one, which it would replace.
        waitUntil(30000) { app.playback.PlayerManager.player.mediaItemCount > 0 }
        app.playback.PlayerManager.player.setPlaybackSpeed(1f)
        runBlocking { app.playback.PlayerManager.loadMediaItems() }
        val fragment: BibleFragment = AppHost.page(main, NavTab.BIBLE)
        waitUntil { fragment.adapter.data.isNotEmpty() }
        return fragment
    }

    /** The tab the main screen shows. */
    fun currentTab(): Int = main.findViewById<ViewPager2>(R.id.vp).currentItem

    /** Runs the main looper until cond holds (database work runs on other threads). */
    fun waitUntil(timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
    }

    /** A user's tap on a view that shows on screen: later than the 600 ms guard of the last one. */
    fun tap(view: android.view.View) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        AppHost.tap(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row a list shows at the adapter position (headers count), scrolled to. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the tab at the given chapter. */
    fun openAt(book: Int, chapter: Int): BibleFragment {
        app.bible.BiblePreferences.lastReadBible.apply { lastReadBookID = book; lastReadChapterIndex = chapter }
        return open()
    }

    /** A tap on a verse's text (its row is selected or unselected). */
    fun tapVerse(fragment: BibleFragment, index: Int) =
        tap(row(fragment.binding!!.recyclerView, fragment.adapter.headerLayoutCount + index).findViewById(R.id.tv_content))

    /** The title bar's "Book chapter" text. */
    fun title(fragment: BibleFragment) = fragment.binding!!.topBarBinding.tvChapter.text.toString()
}
