package com.dravelin.bibledailyverse.ads

import ads.config.AdConfigManager
import com.dravelin.bibledailyverse.module.ad.AdManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer

/** At its first start the ad SDK replaces the bundled "strategy" with the server's /admediation/init config. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server"])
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
        AdTestUtil.waitFor { AdManager.sdkInitialized && AdConfigManager.getInstance().config?.localConfig == 0 }
        val rule = AdConfigManager.getInstance().config.placements["bdv_inter"]!!.rules[0]
        assertEquals(2.2, rule.groups[0].adList[0].ecpm, 0.0)
    }
}
