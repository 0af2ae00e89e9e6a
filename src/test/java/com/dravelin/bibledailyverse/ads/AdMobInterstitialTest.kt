/*
 * Starts the ad SDK and loads the bdv_inter_admob interstitial, polling until it is ready. Then it
 * shows the ad on a bare Robolectric activity, with a render listener that records each
 * show-success and the close. After the close it checks for exactly one show, from platform 4.
 */
package com.dravelin.bibledailyverse.ads

import android.app.Activity
import ads.ForwardingAdRenderListener
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bundled strategy's AdMob placement (bdv_inter_admob): its interstitial loads and shows through the AdMob adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.AdMobInterstitialTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdMobInterstitialTest {
    @Test
    fun admobInterstitialShowsAndCloses() {
        AdTestUtil.started()
        val inter = OptInterstitial("bdv_inter_admob")
        // The load listener's callbacks stay empty because readiness is detected by polling
        // isReady below.
        inter.loadAd(true, object : OptAdLoadListener {
            override fun onAdLoadFirst(info: OptAdInfo?) {}
            override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, error: OptAdError?) {}
            override fun cannotConcurrencyLoadByPlacementIsLoading() {}
        })
        AdTestUtil.waitFor { inter.isReady() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableListOf<OptAdInfo?>()
        var closed = false
        inter.show(activity, "inter", OptAdSceneType.INTER, object : ForwardingAdRenderListener(null) {
            override fun onAdShowSuccess(info: OptAdInfo?) { shown += info }
            override fun onAdClose(info: OptAdInfo?) { closed = true }
        })
        // The test itself never closes the ad. waitFor fails with "timed out" if no close is
        // reported within 20 s.
        AdTestUtil.waitFor { closed }
        assertEquals(1, shown.size)
        // AdStartupTest finds id 4 mapped to AdMobAdPlatform, so this ad came through the AdMob
        // adapter.
        assertEquals(4, shown[0]!!.platformId)
    }
}
