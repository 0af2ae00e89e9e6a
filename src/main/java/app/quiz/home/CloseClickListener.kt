/*
 * Closes the HomePushQuizDialog from its image close button. It notifies dismissListener first and
 * then dismisses, and it ignores taps within 600 ms of the last handled one, using a time stored
 * in the view's tag.
 */
package app.quiz.home

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class CloseClickListener(
    private val view: AppCompatImageView,
    private val dialog: HomePushQuizDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        val lastClickTime = (view.getTag(ClickTimeResIds.lastClickTime) as? Long) ?: 0L
        if (currentTime - lastClickTime < 600) return
        dialog.dismissListener?.onDismiss()
        dialog.dismiss()
        // Stamped only after a handled tap, so dropped taps do not extend the 600 ms window.
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
