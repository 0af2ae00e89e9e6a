package com.dravelin.bibledailyverse

import android.widget.Switch
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import app.core.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Me → settings: the dark mode switch keeps the choice and turns the night mode on: the page turns dark. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp", instrumentedPackages = ["app.base2"]) // a phone's screen, which holds the Me page; a sandbox of its own: the night mode is process-wide
class DarkModeTest {
    @Test
    fun switchTurnsNightModeOn() {
        val me = MeTab.open()
        val switch = me.requireView().findViewById<android.view.View>(R.id.dark_mode).findViewById<Switch>(R.id.item_switch)
        MeTab.run(1)
        AppHost.tap(switch)
        MeTab.run(1)
        assertTrue(AppPrefs.isDark)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The main screen, started again in night mode, is dark with light text.
        val page = MeTab.open().requireActivity()
        assertTrue(ColorUtils.calculateLuminance(page.getColor(R.color.c1)) < 0.2)
        assertTrue(ColorUtils.calculateLuminance(page.getColor(R.color.t1)) > 0.6)
        // The reader's selected verse (t1 on c5_5) and the selection sheet's white labels read too.
        assertTrue(ColorUtils.calculateContrast(page.getColor(R.color.t1), page.getColor(R.color.c5_5)) > 4.5)
        assertTrue(ColorUtils.calculateContrast(page.getColor(R.color.white), page.getColor(R.color.bible_sel_sheet_bg)) > 4.5)
        // A plan's white day numbers on their tints, not done and done.
        assertTrue(ColorUtils.calculateContrast(page.getColor(R.color.white), page.getColor(R.color.bg80)) > 4.5)
        assertTrue(ColorUtils.calculateContrast(page.getColor(R.color.white), page.getColor(R.color.brand3_6)) > 4.5)
    }
}
