/*
 * Dismisses the mood dialog on click, unless under 600 ms have passed since the time stored in the
 * text view's tag.
 */
package app.mood

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.dravelin.bibledailyverse.module.mood.MoodDialogFragment as MoodDialog

class ThrottledDismissListener(
    private val textView: TextView,
    private val dialog: MoodDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        // ---- 非破坏性防抖：用 View tag 存上次点击时间 ----
        val key = app.ids.ClickTimeResIds.lastClickTime
        val last = (textView.getTag(key) as? Long) ?: 0L
        val now = SystemClock.elapsedRealtime()
        // With no stored time, last is 0 and a first click passes; last 1000 and now 1400 gives
        // 400, so it returns.
        if (now - last < 600L) return
        // ---------------------------------------------

        dialog.dismiss()

        app.click.ClickTagUtils.setClickTime(textView, app.ids.ClickTimeResIds.lastClickTime)
    }
}
