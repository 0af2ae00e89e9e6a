/*
 * Handles the More button of HomePushQuizDialog. In order, it opens the quiz game, reports the
 * show event, dismisses the dialog and stamps the click time, and it ignores taps within 600 ms of
 * the last handled one.
 */
package app.quiz.home

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.click.ClickTagUtils

class MoreClickListener(
    private val view: TextView,
    private val dialog: HomePushQuizDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - (view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600) return
        HomePushQuizDialog.startQuizGame(dialog)
        // A fresh MainScope is not tied to the dialog, so the report still runs after the dismiss
        // below. dismissListener is not notified on this path.
        MainScope().launch { reportPushQuizShown() }
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
