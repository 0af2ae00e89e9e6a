package com.dravelin.bibledailyverse

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPrefs
import app.core.LoadingDialog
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import viewmodel.SharedViewModelStore

/** Version & language: choosing Spanish reloads the content in Spanish and tells the app. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server"])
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
        val activity = Robolectric.buildActivity(VersionLanguageActivity::class.java).setup().get()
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
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingDialog })
    }
}
