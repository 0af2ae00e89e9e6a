package com.dravelin.bibledailyverse

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPrefs
import app.core.LoadingDialog
import app.playback.PlayerManager
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.module.me.VersionLanguageActivity
import events.LanguageChangedEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import language.LanguageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import viewmodel.SharedViewModelStore

/** Me → version & language: choosing Spanish reloads the content and the Bible in Spanish, tells the app, and the player reloads. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server"], qualifiers = "w393dp-h851dp") // a phone's screen, which holds the Me page
class ChangeLanguageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Test
    fun choosingSpanishReloadsContent() {
        val me = MeTab.open()
        // The player of the running app has its English chapters.
        val firstTitle = { PlayerManager.player.run { if (mediaItemCount == 0) "" else getMediaItemAt(0).mediaMetadata.title.toString() } }
        PushHost.waitFor { firstTitle().startsWith("Genesis") }
        assertEquals("Genesis1", firstTitle())
        MeTab.tap(MeTab.settingRow(me, R.id.language))
        val activity = AppHost.next(VersionLanguageActivity::class.java)
        var changed = false
        // Listened to app-wide: the language change may recreate the screen.
        MainScope().launch {
            SharedViewModelStore.getEventViewModel()!!.collectStickyEvent<LanguageChangedEvent>(LanguageChangedEvent::class.java.name, false) { changed = true }
        }
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        // The language section opens from its header, then Spanish is tapped.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.idle()
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val spanish = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title)?.text == activity.getString(R.string.more_account_verse_language_language_spanish) }
        spanish.performClick()
        AppHost.idle()
        assertEquals("es", AppPrefs.selectUseLang)
        assertEquals("KJV", AppPrefs.curBible)
        val deadline = System.currentTimeMillis() + 20_000
        while (!changed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(changed)
        assertEquals("es", LanguageUtils.current())
        // The Bible is the Spanish one, and the player reloads its chapters from it.
        assertEquals("Génesis", BibleBook.booksCache.first().bookName)
        PushHost.waitFor { firstTitle().startsWith("Génesis") }
        assertEquals("Génesis1", firstTitle())
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingDialog })
    }
}
