package com.dravelin.bibledailyverse.ads

import android.content.Intent
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.module.ad.AdManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Unlocking the phone (the system's USER_PRESENT broadcast) preloads the open ad; the higher eCPM is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.UnlockPreloadTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class UnlockPreloadTest {
    @Test
    fun unlockPreloadsTheOpenAd() {
        // Local noon: no preload runs before 05:00.
        val day = 24 * 3600_000L
        TimeZone.setDefault(SimpleTimeZone((day / 2 - System.currentTimeMillis() % day).toInt(), "noon"))
        AdTestUtil.started()
        AppHost.mainScreen() // opened once: the splash sets up the unlock receiver
        AppHost.app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        AdTestUtil.waitFor { AdManager.preloadedAd != null && !AdManager.preloading }
        assertEquals(1.5, AdManager.preloadedAd!!.ecpm, 0.0)
    }
}
