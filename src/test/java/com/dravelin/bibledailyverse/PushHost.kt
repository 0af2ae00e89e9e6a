package com.dravelin.bibledailyverse

import android.os.Looper
import android.os.SystemClock
import app.bridge2.BaseAppConfig
import app.core.AppPrefs
import app.notification.AdMsg
import app.notification.PlanMsg
import app.notification.VerseMsg
import app.notify.ResidentInfo
import app.notify.SuspendDataSource
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The notification module's host for the tests, answering as NotificationModuleInterface does
 * with fixed data, so the tests can say what each push shows (the app's host reads the wall clock).
 */
object PushHost : BaseAppConfig(), SuspendDataSource {
    var amenByDay = false
    override suspend fun getStatus() = VerseMsg.Simple("For God so loved the world", "John 3:16", R.drawable.bg_notify_small_1)
    override fun isReady() = false
    override fun isDaytime() = amenByDay
    override fun isEnabled2() = false
    override suspend fun fetch(): Any = R.drawable.bg_notify_small_2
    override suspend fun load(): Any = VerseMsg.Detailed("In the beginning", "Genesis 1:1", R.drawable.bg_notify_small_2, 1, 1, 1)
    override suspend fun save(): Any = ResidentInfo(3, false, true, null, null)
    override suspend fun refresh(): Any = PlanMsg.PlanPayload("Read the Gospel of John", "", false, "plan-1", null)
    override suspend fun query(): Any = AdMsg.Payload("quiz-1", "Who built the ark?", "Noah", "Noah", "Moses")

    /** Binds this host, marks the app as opened before and sets the clock to tomorrow at [hour] (UTC). */
    fun start(hour: Int) {
        NotificationInitializer.moduleBinder = this
        AppPrefs.firstOpenTime = System.currentTimeMillis() - Duration.ofDays(1).toMillis()
        val day = Duration.ofDays(1).toMillis()
        SystemClock.setCurrentTimeMillis((System.currentTimeMillis() / day + 1) * day + Duration.ofHours(hour.toLong()).toMillis())
    }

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
}
