package com.dravelin.bibledailyverse

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Opens the daily-verse and mood screens from the running app's Today tab, and the screens they start. */
object TodayHost {
    const val PKG = "com.dravelin.bibledailyverse.module"

    /** Waits for the Bible text and starts from a fresh install. */
    fun assumeReady() {
        // The App opens the Bible text in the background while the splash shows.
        until { runCatching { BibleDatabase.getInstance() }.isSuccess }
        // Each test starts as a fresh install: no moods, prayers or daily verses yet.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit { DatabaseHolder.instance.clearAllTables() }.get()
        DailyDataCache.cachedDailyVerse = null
        DailyDataCache.cachedGospelPsalm = null
    }

    /** Starts the app and taps [button] of the Today tab's [card] once it shows; the screen that opens. */
    fun fromToday(card: Int, button: Int = card): FragmentActivity {
        val main = AppHost.mainScreen()
        lateinit var view: View
        check(until { main.findViewById<View>(card)?.takeIf { it.isShown }?.findViewById<View>(button)?.takeIf { it.isShown && it.width > 0 && it.height > 0 }?.also { view = it } != null })
        view.performClick()
        return follow(main)
    }

    /** Starts the screen that [from] (or the app, for a context other than an activity) asked for, with its intent. */
    fun follow(from: Activity): FragmentActivity {
        check(until { shadowOf(from).peekNextStartedActivity() != null || shadowOf(AppHost.app).peekNextStartedActivity() != null })
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(AppHost.app).nextStartedActivity
        // The background music is a raw resource; the player only needs to know it is playable.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        last = AppHost.start(intent)
        return last.get() as FragmentActivity
    }

    /** The screen [follow] started last, to pause and resume as the system does. */
    lateinit var last: ActivityController<out Activity>

    /** Says Amen on a verse screen and taps the animation once its texts show; the screen it opens next. */
    fun sayAmen(screen: FragmentActivity): FragmentActivity {
        run(1)
        AppHost.tap(screen.findViewById(R.id.amen_button))
        run(3)
        val animation = (screen.supportFragmentManager.findFragmentByTag("tag_amen_animation") as DialogFragment).requireView()
        check(listOf(R.id.tv_title, R.id.tv_title_2).all { animation.findViewById<android.widget.TextView>(it).run { isShown && text.isNotEmpty() } })
        animation.performClick()
        run(1)
        AppHost.closeAd()
        return follow(screen)
    }

    /** Whether [view] shows whole on the window's first screen, unscrolled. */
    fun onFirstScreen(view: View): Boolean {
        val shown = android.graphics.Rect()
        return view.isShown && view.getGlobalVisibleRect(shown) && shown.height() == view.height && view.height > 0
    }

    /** Runs the main looper for [seconds] (clicks within 600 ms of start are ignored, as in the app). */
    fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until [done] holds (database work runs on other threads), at most 20 s. */
    fun until(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    fun nextStarted(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className
}
