package com.dravelin.bibledailyverse

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.fragment.app.FragmentActivity
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app for the push tests at an hour of the day and waits on the push threads. The clock
 * is the one of the packages a test instruments (the push code's); the rest reads the wall clock.
 */
object PushHost {
    /** Sets the clock to tomorrow at [hour] (UTC) and starts the app from the launcher (the splash starts the pushes); the main screen. */
    fun start(hour: Int): FragmentActivity {
        val day = Duration.ofDays(1).toMillis()
        SystemClock.setCurrentTimeMillis((System.currentTimeMillis() / day + 1) * day + Duration.ofHours(hour.toLong()).toMillis())
        return AppHost.mainScreen()
    }

    /** The notifications the app has posted. */
    val shown: List<Notification>
        get() = shadowOf(AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The citations of the push verses (ResDB PushVerseResEntity), one of which the verse push shows. */
    val verseCitations: List<String>
        get() = ResDB.getInstance().openHelper.readableDatabase.query("SELECT citation FROM pushverseresentity")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** The text a notification shows. */
    fun text(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /** Runs the main looper (the push threads meanwhile) until [condition] holds, at most 20 s. */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Lets the main looper and the push threads run for [seconds] of app time. */
    fun run(seconds: Long) {
        repeat((seconds * 5).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(5)
        }
    }

    /**
     * [views] of [notification] as the shade shows them: applied in a row in a window; a tap that no view of
     * theirs takes opens the notification's content intent, as the shade's row does.
     */
    fun shade(notification: Notification, views: RemoteViews): View {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = FrameLayout(window).apply { setOnClickListener { notification.contentIntent?.send() } }
        row.addView(views.apply(AppHost.app, row))
        window.setContentView(row)
        AppHost.idle()
        return row
    }
}
