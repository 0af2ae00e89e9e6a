package com.dravelin.bibledailyverse.ads

import ads.InterstitialAdCache
import ads.LoadListenerWrapper
import android.app.Activity
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.FullscreenNativeAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With a native ad ready and no interstitial, the amen interstitial is shown as the fullscreen native ad. */
@RunWith(RobolectricTestRunner::class)
class FullscreenNativeFallbackTest {
    @Test
    fun fullscreenNativeStandsInForTheInterstitial() {
        AdTestUtil.started()
        AdManager.nativeCache.getOrCreate(AdPlace.FULLSCREEN_NATIVE)!!.loadAd(true, LoadListenerWrapper(AdPlace.FULLSCREEN_NATIVE, null))
        AdTestUtil.waitFor { AdManager.nativeCache.isAdReady(AdPlace.FULLSCREEN_NATIVE) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Boolean? = null
        InterstitialAdCache.showWithFallback(AdManager.interstitialCache, activity, AdPlace.VERSE_AMEN_INTERSTITIAL) { result = it }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenNativeAd::class.java.name, intent.component!!.className)
        val ad = Robolectric.buildActivity(FullscreenNativeAd::class.java, intent).setup().get()
        AdTestUtil.waitFor { InterstitialAdCache.shownCount == 1 }
        ad.finish()
        AdTestUtil.waitFor { result != null }
        assertEquals(true, result)
    }
}
