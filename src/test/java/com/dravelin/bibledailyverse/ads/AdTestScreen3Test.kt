package com.dravelin.bibledailyverse.ads

import android.content.Intent
import android.view.View.MeasureSpec
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.AdTestActivity
import com.dravelin.bibledailyverse.module.ad.AdTestActivity3
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The third ad test screen, opened from the first after its load: the list's first row shows the native ad; a row a finger taps tells its position; ad rows scrolled to keep their ad layout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a row's height is the one a finger meets
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["adsandbox.AdTestScreen3Test"]) // a phone's screen; a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdTestScreen3Test {
    @Test
    fun listShowsTheNativeAd() {
        AdTestUtil.started()
        val first = AppHost.start(Intent(AppHost.app, AdTestActivity::class.java)).get() as AdTestActivity
        AppHost.tap(first.binding.btnNativeLoad)
        AdTestUtil.waitFor { AdManager.nativeCache.isAdReady(AdPlace.PLACE_1) }
        AppHost.tap(first.binding.btnOpenTest3)
        val screen = AppHost.next(AdTestActivity3::class.java)
        assertTrue(AdTestScreenTest.adShown(screen) {
            screen.binding.rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<NativeAdContainer>(R.id.ad_container)
        })
        AppHost.tap(screen.binding.rv.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("1", ShadowToast.getTextOfLatestToast())

        // Scrolled to the end, the ad rows reuse the first rows' holders: each still holds its ad layout.
        screen.binding.rv.scrollToPosition(199)
        screen.window.decorView.run { measure(MeasureSpec.makeMeasureSpec(411, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(891, MeasureSpec.EXACTLY)); layout(0, 0, 411, 891) }
        val adRows = (0 until screen.binding.rv.childCount).map { screen.binding.rv.getChildAt(it) }
            .mapNotNull { it.findViewById<NativeAdContainer>(R.id.ad_container) }
        assertTrue(adRows.isNotEmpty())
        adRows.forEach { assertTrue(it.realAdContainer.isAttachedToWindow) }
    }
}
