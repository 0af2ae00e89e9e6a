/*
 * Backdrop tap handler for StyledDialog. It dismisses the dialog only when the dialog is
 * cancelable, and it stamps the tap time whether or not it dismisses. Taps within 600 ms of the
 * last stamp are ignored.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import app.ids.ClickTimeResIds

class StyledFrameClickListener(
    private val frame: FrameLayout,
    private val dialog: StyledDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTagTime = frame.getTag(ClickTimeResIds.lastClickTime).let { if (it is Long) it else 0L }
        if (SystemClock.elapsedRealtime() - lastTagTime < 600) {
            return
        }
        if (dialog.isCancelable) {
            dialog.dismiss()
        }
        frame.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
