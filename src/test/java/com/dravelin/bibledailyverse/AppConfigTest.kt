/*
 * Starts the local API server once for the class and points the app at it through a system
 * property. It then waits for the App's start-up fetch to store the config, and compares the
 * stored values with what the server serves.
 */
package com.dravelin.bibledailyverse

import android.os.Looper
import app.core.AnalyticsTracker
import app.core.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer

/** The App fetches the server's app config at its first start; its report list reaches the tracker. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server"])
class AppConfigTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Test
    fun appConfigReachesTheApp() {
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 50 ms for up to 20 s, idling the main looper so posted callbacks run; if no
        // config arrives, the !! below throws.
        while (AppPrefs.appConfig == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(ApiServer.config()["userCountryCode"], AppPrefs.appConfig!!.userCountryCode)
        // The tracker's blocked events must match this list, in this order.
        assertEquals(listOf("app_open", "home_show"), AnalyticsTracker.blockedEvents.toList())
    }
}
