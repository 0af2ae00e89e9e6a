package com.dravelin.bibledailyverse

import android.widget.Switch
import androidx.appcompat.app.AppCompatDelegate
import app.core.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Me → settings: the dark mode switch keeps the choice and turns the night mode on. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.base2"]) // a sandbox of its own: the night mode is process-wide
class DarkModeTest {
    @Test
    fun switchTurnsNightModeOn() {
        val me = MeTab.open()
        val switch = me.requireView().findViewById<android.view.View>(R.id.dark_mode).findViewById<Switch>(R.id.item_switch)
        MeTab.run(1)
        switch.performClick()
        MeTab.run(1)
        assertTrue(AppPrefs.isDark)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
