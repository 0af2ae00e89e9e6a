package com.dravelin.bibledailyverse

import android.widget.TextView
import app.alarm.AlarmDialog
import com.aigestudio.wheelpicker.WheelPicker
import com.dravelin.bibledailyverse.module.me.SettingActivity
import common.AlarmDialogCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Me → settings: the morning time row opens the time wheels; the chosen time is kept for the reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp") // a phone's screen, which holds the Me page, the settings and the time wheels
class ReminderTimeTest {
    @Test
    fun chosenTimeIsKeptForTheReminder() {
        val me = MeTab.open()
        MeTab.tap(MeTab.settingRow(me, R.id.setting))
        val activity = AppHost.next(SettingActivity::class.java)
        MeTab.tap(activity.findViewById(R.id.ll_morning_time))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlarmDialog>().single()
        val root = dialog.requireDialog().window!!.decorView
        // Turn the hour wheel from 12 to 7 (AM stays): a finger drags it down five rows.
        val hours = root.findViewById<WheelPicker>(R.id.wv_hour)
        val row = hours.height / hours.visibleItemCount.toFloat()
        hours.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 1f, 0))
        hours.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 10f, 1f + 5 * row, 0))
        hours.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10f, 1f + 5 * row, 0))
        MeTab.tap(root.findViewById<TextView>(R.id.tv_confirm))
        assertEquals(7 * 60, AlarmDialogCallback.reminderMinuteOfDay)
    }
}
