/*
 * Drops taps that come within 600ms of the last recorded one before running the card's
 * onClickStart callback.
 */
package app.amen

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.click.ClickTagUtils
import com.dravelin.bibledailyverse.module.amen.GospelPsalmCardView
import com.dravelin.bibledailyverse.R

class GospelPsalmClickListener(
    private val textView: TextView,
    private val cardView: GospelPsalmCardView
) : View.OnClickListener {

    override fun onClick(v: View) {
        val tag = textView.getTag(R.id.lastClickTime)
        val lastClickTime = tag as? Long
        // A missing or non-Long tag counts as 0, which lets the first tap through.
        if (SystemClock.elapsedRealtime() - (lastClickTime ?: 0L) < 600L) {
            return
        }
        val onClickStart = cardView.onClickStart
        if (onClickStart != null) {
            onClickStart.invoke()
        }
        // The time is recorded even when no callback is set.
        ClickTagUtils.setClickTime(textView, R.id.lastClickTime)
    }
}
