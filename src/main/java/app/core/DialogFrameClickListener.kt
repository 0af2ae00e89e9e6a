/*
 * Backdrop tap handler for CommonDialog. It dismisses the dialog only when the dialog is
 * cancelable. Taps within 600 ms of the last stamped one are ignored.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import app.ids.ClickTimeResIds

class DialogFrameClickListener(
    private val frame: FrameLayout,
    private val dialog: CommonDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTagTime = frame.getTag(ClickTimeResIds.lastClickTime).let { if (it is Long) it else 0L }
        if (SystemClock.elapsedRealtime() - lastTagTime < 600) {
            return
        }
        if (dialog.isCancelable) {
            dialog.dismiss()
        }
        // The time is stamped even when the dialog is not cancelable, so repeated taps stay
        // throttled.
        frame.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
