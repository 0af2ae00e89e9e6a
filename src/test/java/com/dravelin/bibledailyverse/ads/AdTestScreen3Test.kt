package com.dravelin.bibledailyverse.ads

import android.content.Intent
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.AdTestActivity
import com.dravelin.bibledailyverse.module.ad.AdTestActivity3
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The third ad test screen, opened from the first after its load: the list's first row shows the native ad. */
@RunWith(RobolectricTestRunner::class)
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
    }
}
