/*
 * Dismisses the alarm dialog when its root view is tapped, ignoring taps within 600 ms of the time
 * stored in the view's tag.
 */
package app.alarm

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout

import app.ids.ClickTimeResIds

class DebouncedDismissListener(val view: FrameLayout, val dialog: AlarmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        var it = ClickTimeResIds.lastClickTime
        var lastClickTime = view.getTag(it)
        var tag = (if (lastClickTime is Long) lastClickTime else null) ?: 0L
        var elapsedRealtime = SystemClock.elapsedRealtime() - tag

        // ignore repeated clicks within 600 ms
        if (elapsedRealtime < 600L) {
            return
        }

        dialog.dismiss()
        // The time is stored only after a dismiss, so ignored taps do not extend the window.
        view.setTag(it, SystemClock.elapsedRealtime())
    }
}
