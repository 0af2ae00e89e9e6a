/*
 * Cancel button handler for StyledDialog. It dismisses the dialog and stamps the click time on the
 * view tag. No confirm action runs. Taps within 600 ms of the last stamp are ignored.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class StyledCancelClickListener(
    private val view: TextView,
    private val dialog: StyledDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTagTime = view.getTag(ClickTimeResIds.lastClickTime).let { if (it is Long) it else 0L }
        if (SystemClock.elapsedRealtime() - lastTagTime < 600) {
            return
        }
        val callback = dialog.callback
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
