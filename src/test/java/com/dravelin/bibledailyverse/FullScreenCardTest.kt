package com.dravelin.bibledailyverse

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.home.NavTab
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Without the floating-window permission the plan card goes out at 11:00 as a full-screen
 * notification; its screen shows the card, and a tap on it opens the Plan tab (no plan started).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "pushsandbox.FullScreenCardTest"]) // the app's clock is the test's; a sandbox of its own
class FullScreenCardTest {
    @Test
    fun fullScreenCardLeadsToPlans() {
        PushHost.start(hour = 11)
        PushHost.run(181) // the looper's tick
        PushHost.waitFor { PushHost.shown.any { it.fullScreenIntent != null } }
        val intent = shadowOf(PushHost.shown.single { it.fullScreenIntent != null }.fullScreenIntent).savedIntent
        val card = (AppHost.start(intent).get() as FsiNotificationActivity).binding.card
        val text = card.findViewById<TextView>(R.id.notification_id_content).text.toString()
        assertTrue(text in AppHost.app.resources.getStringArray(R.array.push_txt_plaln_unstart))

        shadowOf(AppHost.app).clearNextStartedActivities()
        AppHost.touch(card.findViewById(R.id.notification_id_btn_b)) // "Start"
        val main = AppHost.start(shadowOf(AppHost.app).nextStartedActivity).get() as FragmentActivity
        assertTrue(TodayHost.until { main.findViewById<ViewPager2>(R.id.vp).currentItem == NavTab.PLAN.ordinal })
    }
}
