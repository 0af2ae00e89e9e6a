package com.dravelin.bibledailyverse

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.home.NavTab
import com.dravelin.bibledailyverse.module.ad.FullscreenNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Plays the system's part under Robolectric: starts the activities the app asks for, one after the other. */
object AppHost {
    const val MAIN = "com.dravelin.bibledailyverse.bible.home.MainActivity"

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** The launcher's intent for the app (ACTION_MAIN, CATEGORY_LAUNCHER). */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Starts the activity [intent] names, runs the main looper [seconds], then does the same for each
     * activity started meanwhile; returns the activities in the order they were started.
     */
    fun launch(intent: Intent, seconds: Long = 10): List<Activity> {
        val started = mutableListOf<Activity>()
        // A start from the launcher is a new process: the screens of the one before (a test before) are gone.
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) running.apply { filter { !it.get().isDestroyed }.forEach { it.close() }; clear() }
        var next: Intent? = intent
        while (next?.component != null && started.size < 10) {
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            started += Robolectric.buildActivity(type, next).setup().also { running += it }.get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            // An activity that finished (the splash) is destroyed, as the system does.
            running.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            next = shadowOf(app).nextStartedActivity
        }
        return started
    }

    /** The activities started by [launch], to close as a new process starts. */
    private val running = mutableListOf<ActivityController<out Activity>>()

    /** Starts the app from the launcher; the last activity started, the main screen. */
    fun mainScreen(): FragmentActivity = launch(launcherIntent()).last() as FragmentActivity

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Turns the main screen to [tab]'s page; the page's fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> page(main: FragmentActivity, tab: NavTab): T {
        main.findViewById<ViewPager2>(R.id.vp).setCurrentItem(tab.ordinal, false)
        idle()
        return main.supportFragmentManager.findFragmentByTag("f${tab.ordinal}") as T
    }

    /**
     * Closes the fullscreen native ad, as the user does, when the app opened one in place of an
     * interstitial (a native ad ready with a better eCPM: which one loads first is up to timing).
     */
    fun closeAd() {
        val intent = shadowOf(app).peekNextStartedActivity() ?: return
        if (intent.component?.className != FullscreenNativeAd::class.java.name) return
        shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(FullscreenNativeAd::class.java, intent).setup().get().finish()
        idle()
    }

    /** Starts the activity an intent names, as the system would, and runs the main looper a second. */
    fun start(intent: Intent): ActivityController<out Activity> {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    /** Starts the activity the app asked for last, as the system would. */
    fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A user's tap on [view]: it shows in its window, at least 32 dp a side, as a finger needs. */
    fun tap(view: View) {
        val shown = Rect()
        val min = 32 * view.resources.displayMetrics.density
        assertTrue("$view is not on screen to tap: $shown",
            view.isShown && view.getGlobalVisibleRect(shown) && shown.width() >= min && shown.height() >= min)
        view.performClick()
    }

    /**
     * A finger's tap on the middle of [view], which shows at least 32 dp a side in its window: the touch goes
     * to the view that takes it there (the view, or the row or card around it), as on a phone.
     */
    fun touch(view: View) {
        val at = Rect()
        val min = 32 * view.resources.displayMetrics.density
        assertTrue("$view is not on screen to touch: $at", view.getGlobalVisibleRect(at) && at.width() >= min && at.height() >= min)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        idle()
    }
}
