/*
 * Debounced close button for BibleContentSelDialog. A tap within 600 ms of the last accepted one
 * is ignored; otherwise the sheet is dismissed and the tap time is stored in a view tag.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class CloseClickListener(
    private val view: TextView,
    private val dialog: BibleContentSelDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Check if the click is valid
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
