package com.dravelin.bibledailyverse.ads

import android.app.Activity
import android.widget.FrameLayout
import ads.ForwardingAdRenderListener
import com.jalvator.ads.optAdApi.ad.OptMixBannerNative
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SDK's mixed banner/native handle (no screen calls it) loads its placement and shows the ad in a container. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.MixBannerNativeTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class MixBannerNativeTest {
    @Test
    fun mixedAdShowsInItsContainer() {
        AdTestUtil.started()
        val mix = OptMixBannerNative("bdv_mix")
        mix.loadAd(true, null)
        AdTestUtil.waitFor { mix.isReady() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        var shown = false
        mix.show(frame, "mix", OptAdSceneType.NATIVE, 0, object : ForwardingAdRenderListener(null) {
            override fun onAdShowSuccess(info: OptAdInfo?) { shown = true }
        })
        AdTestUtil.waitFor { shown }
        assertTrue(frame.childCount > 0)
    }
}
