/*
 * Handles the confirm tap of the alarm dialog. After a 600 ms debounce it turns the shared
 * 12-hour, minute and AM/PM holders into a 24-hour time and reports it to the dialog's listener.
 * It then dismisses the dialog and records the click time on the view.
 */
package app.alarm

import android.os.SystemClock
import android.view.View
import android.widget.TextView

import kotlin.jvm.internal.Ref.IntRef as WeekData
import kotlin.jvm.internal.Ref.BooleanRef as BooleanData
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class DebouncedConfirmListener(
    val view: TextView,
    val amPmState: BooleanData,
    val hourState: WeekData,
    val dialog: AlarmDialog,
    val minuteState: WeekData
) : View.OnClickListener {

    override fun onClick(v: View) {
        var rid = ClickTimeResIds.lastClickTime
        var lastClickTime = view.getTag(rid)
        // The view tag holds the last accepted click time; with no Long tag it counts as 0.
        var tag = (if (lastClickTime is Long) lastClickTime else null) ?: 0L
        var elapsedRealtime = SystemClock.elapsedRealtime() - tag

        // ignore repeated clicks within 600 ms
        if (elapsedRealtime < 600L) {
            return
        }

        // convert the 12-hour selection to an hour of day
        var isAm = amPmState.element
        // 12 AM maps to 0 and other AM hours stay as they are. 12 PM stays 12 and other PM hours
        // gain 12, so 7 PM gives 19.
        var hourOfDay = if (!isAm || hourState.element != 12) {
            if (isAm) {
                hourState.element
            } else {
                var n = hourState.element
                if (n != 12) {
                    n + 12
                } else {
                    hourState.element
                }
            }
        } else {
            0
        }

        dialog.listener?.onTimeSet(hourOfDay, minuteState.element)
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, rid)
    }
}
