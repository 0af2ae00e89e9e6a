package com.dravelin.bibledailyverse

import android.content.Intent
import app.dialog2.OverlayGuideDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Once the splash closes, the Today tab asks for the floating-window permission that the pushes
 * use; agreeing opens the system setting with the animated guide over it, which a tap closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class PermissionGuideTest {
    @Test
    fun todayTabGuidesToThePermission() {
        TodayHost.assumeReady()
        val main = AppHost.mainScreen()
        lateinit var guide: OverlayGuideDialog
        assertTrue(TodayHost.until { main.supportFragmentManager.fragments.filterIsInstance<OverlayGuideDialog>().firstOrNull()?.also { guide = it } != null })
        TodayHost.run(1)
        val confirm = guide.requireDialog().findViewById<android.view.View>(R.id.tv_confirm)
        AppHost.tap(confirm) // the guide's button shows
        TodayHost.run(1)
        val started = generateSequence { shadowOf(main).nextStartedActivity ?: shadowOf(AppHost.app).nextStartedActivity }.take(5).toList()
        assertTrue(started.any { it.action == android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION })
        val animation = AppHost.start(started.single { it.component?.className == "com.dravelin.bibledailyverse.bible.push.AlertWindowAnimationActivity" }).get()
        // a tap anywhere on the guide closes it
        animation.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(animation.isFinishing)
    }
}
