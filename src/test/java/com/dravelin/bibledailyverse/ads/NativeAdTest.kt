package com.dravelin.bibledailyverse.ads

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.OverlayGuideDialog
import app.eventreport.ReportManager
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.TodayHost
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Today list's native ad shows once the user scrolls its place onto the screen, and its show is counted. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.NativeAdTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class NativeAdTest {
    /** The app's core events of the Today list's native ad (place 8) stored so far, by name. */
    private fun nativeEvents() = ReportManager.instance.eventStore.queryRecent().map { it.event }
        .filter { "\"sub_behavior_id\":\"8\"" in it }.map { it.substringAfter("\"behavior_id\":\"").substringBefore('"') }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> view.children.flatMap { shownTexts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun todayListShowsTheNativeAd() {
        AdTestUtil.started()
        TodayHost.assumeReady()
        val main = AppHost.mainScreen()
        lateinit var container: NativeAdContainer
        AdTestUtil.waitFor { main.findViewById<ViewGroup>(R.id.ll_today)?.children?.firstOrNull { it is NativeAdContainer }?.also { container = it as NativeAdContainer } != null }
        lateinit var guide: OverlayGuideDialog
        AdTestUtil.waitFor { main.supportFragmentManager.fragments.filterIsInstance<OverlayGuideDialog>().firstOrNull()?.also { guide = it } != null }
        guide.requireDialog().findViewById<View>(R.id.iv_cancel).performClick()
        TodayHost.run(1)
        // Below the fold: nothing shown yet.
        assertTrue(nativeEvents().isEmpty())

        var list: View = container
        while (list !is RecyclerView) list = list.parent as View
        val at = Rect().also { container.getDrawingRect(it); list.offsetDescendantRectToMyCoords(container, it) }
        list.scrollBy(0, at.top)
        // Robolectric draws no frames: report the scroll as the next frame would (ViewRootImpl.draw).
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(container.viewTreeObserver)
        TodayHost.run(1)

        // The stand-in network's ad (its title reads "Ad", its button "Open") shows in the list, and its show is counted.
        AdTestUtil.waitFor { shownTexts(container).containsAll(listOf("Ad", "Open")) }
        AdTestUtil.waitFor { nativeEvents().containsAll(listOf("Sum_NativeAd_ShouldShow_CXYTw", "Sum_NativeAd_Show_YksxM")) }
    }
}
