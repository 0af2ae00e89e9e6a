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

/**
 * Once the user is past the first launch (SplashActivity starts the session), the App's guest login
 * runs and keeps the token the server issued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "app.startup"]) // a sandbox of its own, so the App starts without a login
class GuestLoginTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Test
    fun guestLoginStoresTheIssuedToken() {
        AnalyticsTracker.startSession()
        val deadline = System.currentTimeMillis() + 20_000
        while (AppPrefs.loginResp == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val login = AppPrefs.loginResp!!
        assertEquals(login.userId, ApiServer.userOf(login.token))
    }
}
