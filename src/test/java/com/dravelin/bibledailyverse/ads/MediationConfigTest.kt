package com.dravelin.bibledailyverse.ads

import ads.config.AdConfigManager
import android.os.SystemClock
import app.core.AdEvent
import com.dravelin.bibledailyverse.module.ad.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer
import viewmodel.SharedViewModelStore
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * At its first start the ad SDK replaces the bundled "strategy" with the server's /admediation/init config;
 * a load asks the server again once that config is older than 3 h.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "ads.config", "com.dravelin.bibledailyverse.module.ad", "adsandbox.MediationConfigTest"]) // the config's and AdManager's clock is the test's; a sandbox of its own: the ad SDK's singletons and caches outlive a test
class MediationConfigTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Test
    fun serverConfigReplacesTheAsset() {
        val min = 60_000L
        val start = (System.currentTimeMillis() / (1440 * min) + 1) * 1440 * min + 360 * min
        TimeZone.setDefault(SimpleTimeZone(0, "UTC"))
        SystemClock.setCurrentTimeMillis(start) // tomorrow at 06:00: no preload runs before 05:00
        val manager = AdConfigManager.getInstance()
        AdTestUtil.waitFor { AdManager.sdkInitialized && manager.config?.localConfig == 0 }
        val fetched = manager.config
        val rule = fetched.placements["bdv_inter"]!!.rules[0]
        assertEquals(2.2, rule.groups[0].adList[0].ecpm, 0.0)

        // An FCM message preloads the open ads: 2 h on, their loads keep the config.
        SystemClock.setCurrentTimeMillis(start + 120 * min)
        SharedViewModelStore.getEventViewModel()!!.postEvent(false, AdEvent::class.java.name, AdEvent())
        AdTestUtil.waitFor { AdManager.preloadedAd != null && !AdManager.preloading && !manager.requesting.get() }
        assertSame(fetched, manager.config)
        // Past 3 h (and the preload's 40 minutes), the next preload fetches the config again.
        SystemClock.setCurrentTimeMillis(start + 181 * min)
        SharedViewModelStore.getEventViewModel()!!.postEvent(false, AdEvent::class.java.name, AdEvent())
        AdTestUtil.waitFor { manager.config !== fetched && manager.config.localConfig == 0 }
    }
}
