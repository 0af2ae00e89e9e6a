package com.dravelin.bibledailyverse.ads

import ads.config.PlatformConfigHolder
import android.os.Looper
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.adapter.a4g.A4GAdPlatform
import com.jalvator.ads.adapter.admob.AdMobAdPlatform
import com.jalvator.ads.adapter.applovin.ApplovinAdPlatform
import com.jalvator.ads.adapter.bigo.BigoPlatform
import com.jalvator.ads.adapter.facebook.FaceBookAdPlatform
import com.jalvator.ads.adapter.max.MaxPlatform
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform
import com.jalvator.ads.adapter.pangle.PangleAdPlatform
import com.jalvator.ads.adapter.reklamup.RekLamupAdPlatform
import com.jalvator.ads.adapter.topon.ToponPlatform
import com.jalvator.ads.adapter.tradplus.TradplusPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The App starts the ad SDK: the ad units come from the asset ad_place, the networks from the asset strategy
 * (TradPlus, Pangle, Mintegral, Bigo, AppLovin, MAX, Facebook, A4G, RekLamup, TopOn and AdMob, each created by its id; a network starts at its first load).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.AdStartupTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdStartupTest {
    @Test
    fun appStartsTheAdSdk() {
        AdTestUtil.started()
        assertEquals("bdv_inter", AdManager.adPlaceMap[AdPlace.TOPIC_ANSWER_INTERSTITIAL])
        assertEquals("bdv_open", AdManager.adPlaceMap[AdPlace.OPEN_AD])
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(22) is TradplusPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(6) is PangleAdPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(14) is MintegralAdPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(19) is BigoPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(9) is ApplovinAdPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(20) is MaxPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(11) is FaceBookAdPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(28) is A4GAdPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(32) is RekLamupAdPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(26) is ToponPlatform)
        assertTrue(PlatformConfigHolder.getInstance().getAdPlatform(4) is AdMobAdPlatform)
    }
}
