package com.dravelin.bibledailyverse.ads

import ad.ViewIds
import com.dravelin.bibledailyverse.AppHost
import ads.InterstitialAdCache
import ads.LoadListenerWrapper
import ads.config.AdConfigManager
import android.app.Activity
import android.os.Looper
import android.view.View
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.FullscreenNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * With both ready and the native ad's eCPM higher (the server's data with bdv_inter served by AdMob
 * at its configured 1.0, AdMob reporting no price on load, against the native ad's TradPlus stand-in,
 * which reports 1.5), the amen interstitial is shown as the fullscreen native ad, whose close button
 * works only once its 3 s countdown ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "adsandbox.FullscreenNativeOutbidsTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class FullscreenNativeOutbidsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = AdTestUtil.startServerWithInterstitial("placement\tbdv_inter\t2\t4\tadmob_bdv_inter\t1.0")
    }

    @Test
    fun fullscreenNativeOutbidsTheInterstitialAndClosesAfterItsCountdown() {
        AdTestUtil.waitFor { AdManager.sdkInitialized && AdConfigManager.getInstance().config?.localConfig == 0 }
        AdManager.nativeCache.getOrCreate(AdPlace.FULLSCREEN_NATIVE)!!.loadAd(true, LoadListenerWrapper(AdPlace.FULLSCREEN_NATIVE, null))
        AdManager.interstitialCache.loadAd(AdPlace.VERSE_AMEN_INTERSTITIAL, true, null)
        AdTestUtil.waitFor {
            AdManager.nativeCache.isAdReady(AdPlace.FULLSCREEN_NATIVE) && AdManager.interstitialCache.getReadyInfo(AdPlace.VERSE_AMEN_INTERSTITIAL) != null
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Boolean? = null
        InterstitialAdCache.showWithFallback(AdManager.interstitialCache, activity, AdPlace.VERSE_AMEN_INTERSTITIAL) { result = it }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenNativeAd::class.java.name, intent.component!!.className)
        val ad = Robolectric.buildActivity(FullscreenNativeAd::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, InterstitialAdCache.shownCount)
        val close = ad.findViewById<View>(ViewIds.ad_close)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppHost.tap(close)
        assertFalse(ad.isFinishing)
        assertNull(result)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.tap(close)
        assertTrue(ad.isFinishing)
        assertEquals(true, result)
        assertNotNull(AdManager.interstitialCache.getReadyInfo(AdPlace.VERSE_AMEN_INTERSTITIAL))
    }
}
