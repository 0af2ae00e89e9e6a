package com.dravelin.bibledailyverse

import android.os.Looper
import android.view.View
import app.rating.RatingDialog
import app.rating.ShowRatingCoroutine
import app.util2.Prefs
import com.blankj.utilcode.util.AppUtils
import com.dravelin.bibledailyverse.module.me.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rating prompt opens over the top screen once per version; five stars are kept and go on to the review. */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {
    @Test
    fun fiveStarsAreKept() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        runBlocking { ShowRatingCoroutine().run() }
        AppHost.idle()
        assertEquals(AppUtils.getAppVersionName(), Prefs.preferences.getString("RATING_VERSION", null))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        // The stars take taps after the hint animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200))
        val fifth = dialog.binding!!.ivStart5
        assertTrue(fifth.isEnabled)
        fifth.performClick()
        assertTrue(dialog.binding!!.ivStart1.isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(Prefs.preferences.getBoolean("RATED_STAR", false))
        assertFalse(dialog.isAdded)
    }
}
