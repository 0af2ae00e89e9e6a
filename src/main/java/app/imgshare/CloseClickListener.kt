/*
 * Closes the share dialog when the backdrop view is tapped, dropping repeat taps inside 600 ms.
 */
package app.imgshare

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import app.ids.ClickTimeResIds

class CloseClickListener(
    private val view: FrameLayout,
    private val dialog: ShareDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        // E.g. last tap at 10,000 ms and now 10,400 ms: 400 < 600, so the tap is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
            return
        }
        dialog.dismiss()
        view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
