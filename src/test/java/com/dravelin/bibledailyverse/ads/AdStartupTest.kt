package com.dravelin.bibledailyverse.ads

import ads.config.PlatformConfigHolder
import android.os.Looper
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.adapter.tradplus.TradplusPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The App starts the ad SDK: the ad units come from the asset ad_place, the TradPlus network from the asset strategy. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.AdStartupTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdStartupTest {
    @Test
    fun appStartsTheAdSdk() {
        AdTestUtil.started()
        assertEquals("bdv_inter", AdManager.adPlaceMap[AdPlace.TOPIC_ANSWER_INTERSTITIAL])
        assertEquals("bdv_open", AdManager.adPlaceMap[AdPlace.OPEN_AD])
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(22) is TradplusPlatform)
    }
}
