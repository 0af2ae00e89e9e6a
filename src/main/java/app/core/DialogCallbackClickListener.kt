/*
 * Confirm button handler for CommonDialog. A tap within 600 ms of the last stamped click is
 * ignored. Otherwise it calls the callback's onConfirm, dismisses the dialog, and stamps the click
 * time on the view tag.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class DialogCallbackClickListener(
    private val view: TextView,
    private val dialog: CommonDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A missing or non-Long tag reads as 0, so the first tap always passes the 600 ms check.
        val lastTagTime = view.getTag(ClickTimeResIds.lastClickTime).let { if (it is Long) it else 0L }
        if (SystemClock.elapsedRealtime() - lastTagTime < 600) {
            return
        }
        dialog.callback?.onConfirm()
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
