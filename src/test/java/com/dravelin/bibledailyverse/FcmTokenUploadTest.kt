/*
 * Starting an analytics session sets off a guest login against the local server; once the server
 * maps the stored token to a user, FcmService is handed a new token directly. The token is kept
 * first as the new one in ResidentPrefs; after the upload it becomes the current one, and the
 * server's push tokens hold it under the user's id.
 */
package com.dravelin.bibledailyverse

import android.os.Looper
import app.core.AnalyticsTracker
import app.core.AppPrefs
import app.notify.ResidentPrefs
import com.dravelin.bibledailyverse.notification.fcm.FcmService
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer

/** A new FCM token is kept and uploaded to the server (/user/push_token) once the user is logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "com.dravelin.bibledailyverse.notification.fcm"]) // a sandbox of its own: a fresh guest login
class FcmTokenUploadTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Test
    fun newTokenIsStoredAndUploaded() {
        AnalyticsTracker.startSession()
        // The upload waits on a login, so this waits until the login is stored and the server
        // knows its token.
        waitFor { AppPrefs.loginResp?.let { ApiServer.userOf(it.token) } != null }
        // The service is created by Robolectric and called directly, so no message from FCM is
        // needed.
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", ResidentPrefs.newFcmToken)
        waitFor { ResidentPrefs.curFcmToken == "fcm-token-1" }
        assertEquals("fcm-token-1", ApiServer.pushTokens()[AppPrefs.loginResp!!.userId])
    }

    /**
     * Polls for up to 20 seconds, idling the main looper so posted work runs and sleeping 50 ms so
     * other threads move on; on timeout it returns quietly and the next assertion reports the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
