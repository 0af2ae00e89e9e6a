/*
 * Passes a tap on to the card's onClickStart callback. Taps are debounced by a timestamp tag
 * stored on the label, not on the clicked view.
 */
package app.amen

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.dravelin.bibledailyverse.module.amen.AmenCardView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class CardClickListener(
  private val label: TextView,
  private val card: AmenCardView
) : View.OnClickListener {
  override fun onClick(v: View) {
    // Ignore clicks within 600 ms of the previous one
    if (SystemClock.elapsedRealtime() - (label.getTag(
        ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600) return
    card.onClickStart?.invoke()
    ClickTagUtils.setClickTime(label, ClickTimeResIds.lastClickTime)
  }
}
