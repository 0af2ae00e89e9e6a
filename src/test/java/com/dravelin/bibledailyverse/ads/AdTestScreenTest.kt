package com.dravelin.bibledailyverse.ads

import android.app.Activity
import android.content.Intent
import android.view.View.MeasureSpec
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.AdTestActivity
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The developer's ad test screen (nothing of the app starts it): its buttons load the native ad and show it in the screen's container. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["adsandbox.AdTestScreenTest"]) // a phone's screen, which holds the container; a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdTestScreenTest {
    @Test
    fun loadsAndShowsTheNativeAd() {
        AdTestUtil.started()
        val screen = AppHost.start(Intent(AppHost.app, AdTestActivity::class.java)).get() as AdTestActivity
        AppHost.tap(screen.binding.btnNativeLoad)
        AdTestUtil.waitFor { AdManager.nativeCache.isAdReady(AdPlace.PLACE_1) }
        AppHost.tap(screen.binding.btnNativeShow)
        assertTrue(adShown(screen, screen.binding.flContainer))
    }

    companion object {
        /**
         * Waits until the ad is rendered into [container]. Robolectric lays nothing out by itself: each
         * turn gives the screen its size and runs the pre-draw pass the container's ad waits for.
         */
        fun adShown(screen: Activity, container: () -> NativeAdContainer?): Boolean {
            val shown = { runCatching { container()!!.realAdContainer.childCount > 0 }.getOrDefault(false) }
            AdTestUtil.waitFor {
                screen.window.decorView.apply {
                    measure(MeasureSpec.makeMeasureSpec(411, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(891, MeasureSpec.EXACTLY))
                    layout(0, 0, 411, 891)
                }.viewTreeObserver.dispatchOnPreDraw()
                shown()
            }
            return shown()
        }

        fun adShown(screen: Activity, container: NativeAdContainer) = adShown(screen) { container }
    }
}
