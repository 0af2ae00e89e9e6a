package com.dravelin.bibledailyverse.ads

import ads.InterstitialAdCache
import ads.config.AdConfigManager
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.bible.splash.SplashActivity
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A launcher start where the interstitial-as-open-ad outbids the open ad: the server's data with
 * bdv_inter served by AdMob at its configured eCPM 2.2 (AdMob reports no price on load), against the
 * open ad's TradPlus stand-in, which reports 1.5. The splash shows the interstitial instead, and
 * ends in the main screen once it closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "adsandbox.SplashInterOpenAdTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class SplashInterOpenAdTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = AdTestUtil.startServerWithInterstitial("placement\tbdv_inter\t2\t4\tadmob_bdv_inter\t2.2")
    }

    @Test
    fun splashShowsTheHigherEcpmInterstitialThenTheMainScreen() {
        AdTestUtil.waitFor { AdManager.sdkInitialized && AdConfigManager.getInstance().config?.localConfig == 0 }
        val started = AppHost.launch(AppHost.launcherIntent())
        val splash = started.first() as SplashActivity
        assertTrue(splash.adShown)
        assertEquals(1, InterstitialAdCache.shownCount)
        assertNotNull(AdManager.openAdCache.getReadyInfo(AdPlace.OPEN_AD))
        assertTrue(splash.isFinishing)
        assertEquals(AppHost.MAIN, started.last().javaClass.name)
    }
}
