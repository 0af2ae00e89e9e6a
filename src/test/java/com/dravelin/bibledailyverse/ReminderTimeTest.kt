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
import org.robolectric.Shadows.shadowOf

/** Me → settings: the morning time row opens the time wheels; the chosen time is kept for the reminder. */
@RunWith(RobolectricTestRunner::class)
class ReminderTimeTest {
    @Test
    fun chosenTimeIsKeptForTheReminder() {
        val me = MeTab.open()
        MeTab.tap(MeTab.settingRow(me, R.id.setting))
        val activity = AppHost.next(SettingActivity::class.java)
        MeTab.run(1) // taps count 600 ms apart
        activity.findViewById<android.view.View>(R.id.ll_morning_time).performClick()
        AppHost.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlarmDialog>().single()
        val root = dialog.requireDialog().window!!.decorView
        // Turn the hour wheel to 7 (AM stays), as a swipe ends on it.
        val hours = root.findViewById<WheelPicker>(R.id.wv_hour)
        hours.selectedItemPosition = 6
        hours.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        hours.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        root.findViewById<TextView>(R.id.tv_confirm).performClick()
        AppHost.idle()
        assertEquals(7 * 60, AlarmDialogCallback.reminderMinuteOfDay)
    }
}
