/*
 * Confirm button handler for StyledDialog. It invokes the callback's onConfirm and then dismisses
 * the dialog. Taps within 600 ms of the last stamped click are ignored.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class StyledConfirmClickListener(
    private val view: TextView,
    private val dialog: StyledDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTagTime = view.getTag(ClickTimeResIds.lastClickTime).let { if (it is Long) it else 0L }
        if (SystemClock.elapsedRealtime() - lastTagTime < 600) {
            return
        }
        // Both the callback and its onConfirm may be null; either way the dialog still dismisses.
        dialog.callback?.onConfirm?.invoke()
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
