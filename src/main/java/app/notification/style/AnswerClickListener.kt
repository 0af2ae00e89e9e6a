/*
 * Click listener for a quiz answer view that stores the chosen answer text in the message bundle
 * and then runs the supplied callback.
 */
package app.notification.style

import android.os.SystemClock
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils
import notification.msg.MsgData

class AnswerClickListener(
    val answerView: android.widget.TextView,
    val msgData: MsgData,
    val answer: QuizAnswer,
    val onAnswerClick: () -> Unit
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        val lastTime = answerView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        // Taps less than 600 ms after the time stored on the view are dropped; with no stored time
        // the fallback is 0, so the first tap passes.
        if (SystemClock.elapsedRealtime() - lastTime < 600) {
            return
        }

        msgData.bundle?.putString("quiz_sel_answer", answer.text)
        onAnswerClick()

        ClickTagUtils.setClickTime(answerView, ClickTimeResIds.lastClickTime)
    }

}
