package com.dravelin.bibledailyverse.ads

import app.core.AdEvent
import com.dravelin.bibledailyverse.module.ad.AdManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.SharedViewModelStore
import java.util.SimpleTimeZone
import java.util.TimeZone

/** An FCM message (AdEvent on the event bus) preloads the open ad and the interstitial-as-open-ad; the higher eCPM is kept. */
@RunWith(RobolectricTestRunner::class)
class OpenAdPreloadTest {
    @Test
    fun fcmPreloadsTheOpenAd() {
        // Local noon: no preload runs before 05:00.
        val day = 24 * 3600_000L
        TimeZone.setDefault(SimpleTimeZone((day / 2 - System.currentTimeMillis() % day).toInt(), "noon"))
        AdTestUtil.started()
        SharedViewModelStore.getEventViewModel()!!.postEvent(false, AdEvent::class.java.name, AdEvent())
        AdTestUtil.waitFor { AdManager.preloadedAd != null && !AdManager.preloading }
        assertEquals(1.5, AdManager.preloadedAd!!.ecpm, 0.0)
    }
}
