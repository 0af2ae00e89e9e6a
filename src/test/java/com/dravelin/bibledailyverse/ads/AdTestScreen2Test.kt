package com.dravelin.bibledailyverse.ads

import android.content.Intent
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.AdTestActivity
import com.dravelin.bibledailyverse.module.ad.AdTestActivity2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The second ad test screen, opened from the first: its button loads the native ad (it has no show). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.AdTestScreen2Test"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdTestScreen2Test {
    @Test
    fun loadsTheNativeAd() {
        AdTestUtil.started()
        val first = AppHost.start(Intent(AppHost.app, AdTestActivity::class.java)).get() as AdTestActivity
        AppHost.tap(first.binding.btnNext)
        val screen = AppHost.next(AdTestActivity2::class.java)
        AppHost.tap(screen.binding.btnGo)
        AdTestUtil.waitFor { AdManager.nativeCache.isAdReady(AdPlace.PLACE_1) }
        assertTrue(AdManager.nativeCache.isAdReady(AdPlace.PLACE_1))
    }
}
