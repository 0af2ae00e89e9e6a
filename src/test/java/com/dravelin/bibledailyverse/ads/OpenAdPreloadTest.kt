package com.dravelin.bibledailyverse.ads

import android.os.Looper
import android.os.SystemClock
import app.core.AdEvent
import com.dravelin.bibledailyverse.module.ad.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.SharedViewModelStore
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * An FCM message (AdEvent on the event bus) preloads the open ad and the interstitial-as-open-ad; the higher eCPM is kept.
 * Not before 05:00 local time; the result is kept for 40 minutes, with no new preload meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.dravelin.bibledailyverse.module.ad", "adsandbox.OpenAdPreloadTest"]) // AdManager's clock is the test's; a sandbox of its own
class OpenAdPreloadTest {
    @Test
    fun fcmPreloadsTheOpenAd() {
        val min = 60_000L
        val tomorrow = (System.currentTimeMillis() / (1440 * min) + 1) * 1440 * min
        val fcm = {
            SharedViewModelStore.getEventViewModel()!!.postEvent(false, AdEvent::class.java.name, AdEvent())
            repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        TimeZone.setDefault(SimpleTimeZone(0, "UTC"))
        SystemClock.setCurrentTimeMillis(tomorrow + 270 * min) // 04:30: no preload before 05:00
        AdTestUtil.started()
        fcm()
        assertFalse(AdManager.preloading)
        assertNull(AdManager.preloadedAd)

        SystemClock.setCurrentTimeMillis(tomorrow + 330 * min) // 05:30
        fcm()
        AdTestUtil.waitFor { AdManager.preloadedAd != null && !AdManager.preloading }
        assertEquals(1.5, AdManager.preloadedAd!!.ecpm, 0.0)
        assertEquals(tomorrow + 330 * min, AdManager.lastOpenAdTime.get())

        SystemClock.setCurrentTimeMillis(tomorrow + 369 * min) // 39 minutes on: the result is kept, no new preload
        fcm()
        assertEquals(tomorrow + 330 * min, AdManager.lastOpenAdTime.get())
        SystemClock.setCurrentTimeMillis(tomorrow + 371 * min) // 41 minutes on: preloaded again
        fcm()
        AdTestUtil.waitFor { AdManager.lastOpenAdTime.get() == tomorrow + 371 * min && AdManager.preloadedAd != null && !AdManager.preloading }
    }
}
