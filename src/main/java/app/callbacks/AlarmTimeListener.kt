/*
 * Shows a picked alarm time on the plan settings screen as zero-padded HH:MM text and stores it on
 * the activity as milliseconds since midnight.
 */
package app.callbacks

import com.dravelin.bibledailyverse.plan.ui.PlanSettingActivity
import app.alarm.AlarmDialog
import app.util2.TimeConstants

class AlarmTimeListener(
    private val activity: PlanSettingActivity
) : AlarmDialog.OnTimeSetListener() {

    override fun onTimeSet(hour: Int, minute: Int) {
        activity.binding.tvTime.text = String.format("%02d:%02d", hour, minute)
        // Both terms are multiplied as Long, e.g. 7:30 gives 7 hours plus 30 minutes of
        // milliseconds.
        activity.alarmTime = (hour.toLong() * TimeConstants.ONE_HOUR_MILLIS) + (minute.toLong() * TimeConstants.ONE_MINUTE_MILLIS)
    }
}
