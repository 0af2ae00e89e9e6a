/*
 * Dismisses the share dialog when its card is tapped, ignoring taps that come within 600 ms of the
 * last accepted one.
 */
package app.imgshare

import android.os.SystemClock
import android.view.View
import androidx.cardview.widget.CardView
import app.ids.ClickTimeResIds

class CardClickListener(
    private val card: CardView,
    private val dialog: ShareDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing tag reads as 0, so the first tap passes.
        val lastClickTime = card.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
            return
        }
        dialog.dismiss()
        card.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
