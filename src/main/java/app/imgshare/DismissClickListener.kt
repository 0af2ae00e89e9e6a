/*
 * Dismisses the text share dialog when its background layout is tapped. The elapsed-realtime
 * timestamp is kept in the layout's tag, so taps within 600 ms of the last one are ignored.
 */
package app.imgshare

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import app.ids.ClickTimeResIds

class DismissClickListener(
    val background: FrameLayout,
    val dialog: TextShareDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within 600 ms
        if (SystemClock.elapsedRealtime() - (background.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return

        dialog.dismiss()
        // Stored as a Long, so the guard's cast succeeds on the next tap.
        background.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
