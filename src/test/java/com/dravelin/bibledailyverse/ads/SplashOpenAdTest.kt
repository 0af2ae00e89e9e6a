package com.dravelin.bibledailyverse.ads

import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.bible.splash.SplashActivity
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A launcher start: the splash loads the open ad and the interstitial-as-open-ad, shows the open ad (it wins
 * an equal eCPM), and ends in the main screen once the ad closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.SplashOpenAdTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class SplashOpenAdTest {
    @Test
    fun splashShowsTheOpenAdThenTheMainScreen() {
        AdTestUtil.started()
        val started = AppHost.launch(AppHost.launcherIntent())
        val splash = started.first() as SplashActivity
        assertTrue(splash.adShown)
        assertNull(AdManager.openAdCache.getReadyInfo(AdPlace.OPEN_AD))
        assertNotNull(AdManager.interstitialCache.getReadyInfo(AdPlace.INTER_OPEN_AD))
        assertTrue(splash.isFinishing)
        assertEquals(AppHost.MAIN, started.last().javaClass.name)
    }
}
