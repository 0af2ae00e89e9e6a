/*
 * Dismisses the given CommonDialog on a click of its cancel view, ignoring clicks within 600 ms of
 * the time tagged on the view.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.click.ClickTagUtils
import app.ids.ClickTimeResIds

class DebouncedClickListener(
    val textView: TextView,
    val dialog: CommonDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastClickTime = textView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L

        // For example, with the tag at 10,000 ms and now at 10,400 ms, the 400 ms gap is under
        // 600, so the click is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return

        val callback = dialog.callback
        dialog.dismiss()

        ClickTagUtils.setClickTime(textView, ClickTimeResIds.lastClickTime)
    }
}
