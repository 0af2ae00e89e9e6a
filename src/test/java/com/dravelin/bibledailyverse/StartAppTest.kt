package com.dravelin.bibledailyverse

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.GoogleApiAvailability
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starting the app from the launcher ends in the main screen with its five tabs; each tab of the bar shows its page. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun launcherOpensMainScreenAndTabsSwitchPages() {
        val main = AppHost.mainScreen()
        assertEquals(AppHost.MAIN, main.javaClass.name)
        // The start's Play services check (DeviceIdProvider) throws unless the manifest has the library's version.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(main)

        val pager = main.findViewById<ViewPager2>(R.id.vp)
        val tabs = titleViews(main.findViewById<MagicIndicator>(R.id.bottom_bar))
        assertEquals(5, tabs.size)
        for (index in tabs.indices.reversed()) {
            tabs[index].performClick()
            AppHost.idle()
            assertEquals(index, pager.currentItem)
            val page = main.supportFragmentManager.findFragmentByTag("f$index")!!
            assertTrue(page.isResumed && page.requireView().getGlobalVisibleRect(Rect()))
        }
    }

    private fun titleViews(view: View): List<View> = when {
        view is IPagerTitleView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { titleViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
