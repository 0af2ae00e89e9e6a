/*
 * Receives an AlarmDialog time selection and ignores the hour and minute.
 */
package app.base2

import app.alarm.AlarmDialog

public class NoOpProgressListener : AlarmDialog.OnTimeSetListener() {
    public override fun onTimeSet(hour: Int, minute: Int) {
    }
}
