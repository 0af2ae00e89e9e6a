/*
 * Both tests store plan "1" as started before the Plan tab opens. Because of that, its detail
 * shows the settings button, which openSettings taps. Robolectric only records the intent of a
 * started activity, so openSettings builds the settings screen from that intent itself. One test
 * changes the hour and turns the switch off, then checks both in the saved plan. The other quits
 * and checks that the plan's row is gone.
 */
package com.dravelin.bibledailyverse

import android.view.MotionEvent
import app.alarm.AlarmDialog
import app.core.CommonDialog
import app.plan.res.PlanRepository
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import com.dravelin.bibledailyverse.plan.ui.PlanSettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A started plan's settings (from its detail, opened on the Plan tab) change the reminder time and switch, or quit the plan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp") // a phone's screen, which holds the settings and their dialogs
class PlanReminderTest {
    private fun openSettings(): PlanSettingActivity {
        val dao = PlanRepository.planDao()
        val now = System.currentTimeMillis()
        // The alarm of 8 × ONE_HOUR_MILLIS is what the settings screen shows as "08:00".
        runBlocking { dao.insert(PlanEntity("1", 3, "", TimeConstants.ONE_HOUR_MILLIS * 8, now, now)) }
        val detail = PlanTab.openPlan(PlanTab.open(), "Faith", "The Sermon on the Mount")
        // The detail loads the stored plan asynchronously, so the button is awaited before the
        // tap.
        awaitUntil { detail.binding.llTopBar.action1.isShown } // the settings button of a started plan
        detail.binding.llTopBar.action1.tap()
        val intent = shadowOf(detail).nextStartedActivity
        return Robolectric.buildActivity(PlanSettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun reminderTimeAndSwitchAreSaved() {
        val settings = openSettings()
        assertEquals("The Sermon on the Mount", settings.binding.llTopBar.title.text)
        assertEquals("08:00", settings.binding.tvTime.text)

        settings.binding.llTime.tap()
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<AlarmDialog>().single()
        val hours = dialog.binding!!.hourPicker // 8 AM shown; dragged up two rows gives 10
        // The height of one picker row, for example 300 px over 5 visible rows gives 60 px.
        val row = hours.height / hours.visibleItemCount.toFloat()
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, hours.height - 1f, 0))
        // Moving up by two rows from the bottom edge (299 to 179 px in that example) scrolls the
        // hours from 8 to 10.
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, hours.height - 1f - 2 * row, 0))
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, hours.height - 1f - 2 * row, 0))
        dialog.binding!!.tvConfirm.tap()
        // Confirming only writes the time into the screen; nothing is saved until the complete
        // button.
        assertEquals("10:00", settings.binding.tvTime.text)
        settings.binding.switchView.tap() // on, as saved; tapped off
        settings.binding.btnComplete.tap()

        // The write is asynchronous. Once alarmOn reads false, the same row must also hold the
        // 10-hour alarm.
        awaitUntil { runBlocking { PlanRepository.planDao().getById("1") }?.alarmOn == false }
        val plan = runBlocking { PlanRepository.planDao().getById("1") }!!
        assertEquals(TimeConstants.ONE_HOUR_MILLIS * 10, plan.alarm)
        assertEquals(false, plan.alarmOn)
    }

    @Test
    fun quitDeletesThePlan() {
        val settings = openSettings()
        // Quitting asks first in a CommonDialog; only its confirm deletes the plan.
        settings.binding.tvQuit.tap()
        settings.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().binding!!.tvConfirm.tap()
        awaitUntil { runBlocking { PlanRepository.planDao().getById("1") } == null }
        assertNull(runBlocking { PlanRepository.planDao().getById("1") })
    }
}
