package com.dravelin.bibledailyverse

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Starts the daily-verse and mood screens by the intents the app sends, once they are in the build. */
object TodayHost {
    const val PKG = "com.dravelin.bibledailyverse.module"

    /** Waits for the Bible text and starts from a fresh install ([classes]: the screens the test uses). */
    fun assumeReady(vararg classes: String) {
        // The App opens the Bible text in the background while the splash shows.
        until { runCatching { BibleDatabase.getInstance() }.isSuccess }
        // Each test starts as a fresh install: no moods, prayers or daily verses yet.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit { DatabaseHolder.instance.clearAllTables() }.get()
        DailyDataCache.cachedDailyVerse = null
        DailyDataCache.cachedGospelPsalm = null
    }

    fun start(className: String, extras: Intent.() -> Unit = {}): FragmentActivity {
        // The background music is a raw resource; the player only needs to know it is playable.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val intent = Intent().setClassName(AppHost.app, className).apply(extras)
        val activity = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity::class.java), intent).setup().get()
        run(1)
        return activity as FragmentActivity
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
