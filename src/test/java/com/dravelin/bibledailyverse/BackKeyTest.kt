package com.dravelin.bibledailyverse

import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the main screen, back goes from any tab to the first one, and from there sends the app to the background. */
@RunWith(RobolectricTestRunner::class)
class BackKeyTest {
    @Test
    fun backReturnsToFirstTabThenLeavesTheApp() {
        val main = AppHost.mainScreen()
        val pager = main.findViewById<ViewPager2>(R.id.vp)
        pager.setCurrentItem(3, false)

        main.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        assertEquals(0, pager.currentItem)
        assertFalse(shadowOf(main).isTaskMovedToBack)

        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }
}
