package com.dravelin.bibledailyverse

import android.net.ConnectivityManager
import android.os.Looper
import app.account.AccountAuthActivity
import app.core.AnalyticsTracker
import app.device.MmkvStore
import app.eventreport.ReportManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer

/**
 * App events are stored and uploaded five at a time to the analytics server once the install is
 * registered; a refused batch stays stored and goes out when the network comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "sender"]) // a sandbox of its own, so the App starts with no events stored
class AppEventsUploadTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    @Test
    fun appEventsAreBatchedUploadedAndKeptOnFailure() {
        // Past the first launch, as SplashActivity leaves it.
        MmkvStore.getMmkv().encode("first_interact_booted", 1)
        AnalyticsTracker.startSession()
        waitFor { AccountAuthActivity.getLong("event_register_time", 0L) > 0 }

        ApiServer.refuseEvents(true)
        repeat(5) { AnalyticsTracker.logEvent2("read_verse_$it") }
        val reporter = ReportManager.instance
        waitFor { reporter.retryCount == 3 && reporter.retryFuture!!.isDone && !reporter.sending.get() } // the retries are spent
        assertEquals(5, reporter.eventStore.count())

        // The network comes back: the stored batch goes out.
        ApiServer.refuseEvents(false)
        val connectivity = AppHost.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        waitFor { reporter.eventStore.count() == 0 }
        val batch = ApiServer.uploads("/event/").single { "read_verse_" in it }
        (0 until 5).forEach { assertTrue(batch.contains("\"behavior_id\":\"read_verse_$it\"")) }
    }
}
