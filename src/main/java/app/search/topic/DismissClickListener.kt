/*
 * Dismisses a TopicDialog on tap and ignores taps within 600 ms of the last accepted one.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class DismissClickListener(
    @JvmField val view: AppCompatImageView,
    @JvmField val fragment: TopicDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val clicked = view
        val lastClickTime = ClickTimeResIds.lastClickTime
        val tag = clicked.getTag(lastClickTime) as? Long
        val lastTime = tag ?: 0L
        // The last time is a Long tag on the view, and a missing tag counts as 0. Example: last
        // tap at 10000, a tap at 10400 is ignored, one at 10700 dismisses.
        if (SystemClock.elapsedRealtime() - lastTime < 600L) {
            return
        }
        fragment.dismiss()
        ClickTagUtils.setClickTime(clicked, ClickTimeResIds.lastClickTime)
    }
}
