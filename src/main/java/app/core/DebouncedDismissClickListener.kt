/*
 * Dismisses its LoadingDialog when the root frame is tapped, ignoring taps within 600 ms of the
 * last handled one.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import app.ids.ClickTimeResIds

class DebouncedDismissClickListener(
    private val frame: FrameLayout,
    private val dialog: LoadingDialog,
) : View.OnClickListener {
    private val clickTimeKey = ClickTimeResIds.lastClickTime

    override fun onClick(v: View) {
        val last = (frame.getTag(clickTimeKey) as? Long) ?: 0L
        val now = SystemClock.elapsedRealtime()
        // For example, last = 1000 and now = 1400 gives 400 < 600, so the tap is dropped without
        // updating the tag.
        if (now - last < 600L) return

        if (dialog.isCancelable) {
            dialog.dismiss()
        }

        // The time is stamped even when the dialog is not cancelable, so a quick second tap is
        // ignored either way.
        frame.setTag(clickTimeKey, SystemClock.elapsedRealtime())
    }
}
