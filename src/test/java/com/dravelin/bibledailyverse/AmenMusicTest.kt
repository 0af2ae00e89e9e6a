package com.dravelin.bibledailyverse

import app.amen.AmenPreferences
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Amen screen's background music, turned off, stays off on the next Amen screen; turned on again, it plays. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class AmenMusicTest {
    @Test
    fun musicOnOffIsKept() {
        TodayHost.assumeReady()
        var amen = TodayHost.fromToday(R.id.pray_card, R.id.amen_button) as AmenActivity
        assertTrue(TodayHost.until { amen.audioPlayer.mediaPlayer.isPlaying })
        TodayHost.run(1)
        amen.binding.bgmButton.performClick()
        assertFalse(amen.audioPlayer.mediaPlayer.isPlaying)
        assertFalse(AmenPreferences.isAmenBgmOn)

        amen = TodayHost.fromToday(R.id.pray_card, R.id.amen_button) as AmenActivity // the app started again
        TodayHost.run(1)
        assertEquals(false, amen.audioEnabled)
        assertFalse(amen.audioPlayer.mediaPlayer.isPlaying)
        amen.binding.bgmButton.performClick()
        assertTrue(AmenPreferences.isAmenBgmOn)
        assertTrue(TodayHost.until { amen.audioPlayer.mediaPlayer.isPlaying })
    }
}
