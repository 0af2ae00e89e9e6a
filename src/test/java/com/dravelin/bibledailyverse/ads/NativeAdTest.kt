package com.dravelin.bibledailyverse.ads

import ad.AdPlacement
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import android.view.View.MeasureSpec
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen's native ad container (as the Today list binds it) shows the loaded native ad. */
@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    @Test
    fun containerShowsTheNativeAd() {
        AdTestUtil.started()
        AdManager.preloadBaseAds()
        AdTestUtil.waitFor { AdManager.nativeCache.isAdReady(AdPlace.HOME_LIST_NATIVE) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = NativeAdContainer(activity)
        activity.setContentView(container, ViewGroup.LayoutParams(1080, 1000))
        // Robolectric lays nothing out by itself: give the screen its size, so the container is on screen.
        activity.window.decorView.apply {
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        activity.lifecycleScope.launch { container.bindNativeAd(activity, AdPlacement.HOME_LIST_NATIVE, 0L) }
        AdTestUtil.waitFor {
            container.viewTreeObserver.dispatchOnPreDraw()
            runCatching { container.realAdContainer.childCount > 0 }.getOrDefault(false)
        }
        assertTrue(container.getRealAdContainer(AdPlacement.HOME_LIST_NATIVE).childCount > 0)
    }
}
