/*
 * Handles the text close button of HomePushQuizDialog in the same way as CloseClickListener. It
 * calls dismissListener, dismisses, and ignores taps within 600 ms.
 */
package app.quiz.home

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class TextCloseClickListener(
    private val view: TextView,
    private val dialog: HomePushQuizDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - (view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600) return
        dialog.dismissListener?.onDismiss()
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
