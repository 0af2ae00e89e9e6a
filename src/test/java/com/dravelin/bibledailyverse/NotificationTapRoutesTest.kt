/*
 * Checks where a tap on each push kind leads. For each kind, tap posts a notification under the
 * message's code and starts the main screen with the intent that NotifyUtils builds for it. It
 * then waits until that notification is gone from the app's store and either an activity has
 * started or the quiz dialog shows. The test reads each started activity with opened(), which
 * takes it off Robolectric's queue of started activities. So the taps must run one after another,
 * each checked right after it, and the queue is cleared first so earlier launches on the main
 * screen don't count.
 */
package com.dravelin.bibledailyverse

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.home.NavTab
import app.notify.NotifyUtils
import app.quiz.home.HomePushQuizDialog
import notification.msg.MsgData
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tap on each kind of notification opens the main screen, which routes it to its screen and clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class NotificationTapRoutesTest {
    /**
     * Returns the main screen the tap opened, so the callers can check what changed on it when no
     * activity was started.
     */
    private fun tap(type: PushMsgType, params: Bundle, host: PushHostType = PushHostType.SYS_COMMON): FragmentActivity {
        // The message's toCode() is the notification id: it is used both to post the notification
        // and to see it cleared.
        val data = MsgData(PushType.COMMON, type, host, "t", "c", R.drawable.bg_notify_small_1, params)
        val manager = NotifyUtils.getStore() // the app's own handle on the notifications
        // The notification is empty; it only has to exist under that id so the app's clearing of
        // it can be observed.
        manager.notify(data.toCode(), android.app.Notification())
        val main = Robolectric.buildActivity(Class.forName(AppHost.MAIN).asSubclass(FragmentActivity::class.java),
            NotifyUtils.buildIntent(AppHost.app, data)).setup().get()
        // Routed once the notification is cleared (the handler waits 200 ms first).
        assertTrue(TodayHost.until { manager.activeNotifications.none { it.id == data.toCode() } })
        // This wait's result isn't asserted, so a kind that only moves the main screen, like the
        // plan push without extras, is checked on the returned screen by its caller.
        TodayHost.until { shadowOf(AppHost.app).peekNextStartedActivity() != null || main.supportFragmentManager.fragments.any { it is HomePushQuizDialog } }
        TodayHost.run(1)
        return main
    }

    /**
     * Null when nothing was started; otherwise it consumes that entry, so two calls never report
     * the same launch.
     */
    private fun opened(): String? = shadowOf(AppHost.app).nextStartedActivity?.component?.className

    @Test
    fun eachKindLeadsToItsScreen() {
        TodayHost.assumeReady()
        // The main screen must exist before the queue is cleared, or its own launches would be
        // read as a tap's result.
        AppHost.mainScreen()
        shadowOf(AppHost.app).clearNextStartedActivities()

        tap(PushMsgType.MORNING_PRAY, Bundle())
        assertEquals("${TodayHost.PKG}.amen.AmenActivity", opened())
        // The same audio-player kind posted under the media host opens the Bible audio player.
        tap(PushMsgType.AUDIO_PLAYER, Bundle(), PushHostType.MEDIA) // the media push's player
        assertEquals("com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity", opened())
        tap(PushMsgType.VERSE, Bundle().apply { putString("push_verse_citation", "John 3:16"); putString("push_verse_prayer", "Amen.") })
        assertEquals("${TodayHost.PKG}.amen.AmenLandingActivity", opened())
        tap(PushMsgType.RESIDENT, Bundle().apply { putInt("push_resident_index", 2) })
        assertEquals("${TodayHost.PKG}.mood.MoodCalendarActivity", opened())
        // With the "on" flag and a plan id, the plan push opens that plan's detail.
        tap(PushMsgType.PLAN, Bundle().apply { putBoolean("push_plan_is_on", true); putString("push_plan_id", "plan-1") })
        assertEquals("com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity", opened())
        // Without extras no activity is expected; the main screen's pager moves to the Plan page
        // instead.
        val plans = tap(PushMsgType.PLAN, Bundle())
        assertEquals(NavTab.PLAN.ordinal, plans.findViewById<ViewPager2>(R.id.vp).currentItem)
        // The quiz push opens no activity: it shows HomePushQuizDialog on the main screen.
        val quiz = tap(PushMsgType.QUIZ, Bundle().apply {
            putString("quiz_title", "Who built the ark?"); putString("quiz_right_answer", "Noah"); putString("quiz_sel_answer", "Noah")
            putStringArrayList("quiz_answer_list", arrayListOf("Noah", "Moses"))
        })
        assertTrue(quiz.supportFragmentManager.fragments.any { it is HomePushQuizDialog })
    }
}
