/*
 * Dismisses the rating dialog on tap and logs a user cancel, dropping taps within 600 ms of the
 * last recorded one.
 */
package app.rating

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.core.EventLogger
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class CloseClickListener(
    val closeButton: AppCompatImageView,
    val dialog: RatingDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val lastTime =
            closeButton.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        // A missing tag reads as 0, so the first tap passes; a tap at time 1400 after one recorded
        // at 1000 is dropped.
        if (SystemClock.elapsedRealtime() - lastTime < 600L) return
        EventLogger.logRateJumpFail("UserCancel")
        dialog.dismiss()
        ClickTagUtils.setClickTime(closeButton, ClickTimeResIds.lastClickTime)
    }
}
