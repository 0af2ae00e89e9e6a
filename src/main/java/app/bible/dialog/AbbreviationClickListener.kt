/*
 * Click handler for the abbreviation button of ChooseBibleMoreDialog. It ignores taps within 600
 * ms of the last accepted one. Otherwise it sets the holder activity's darkModeState to the
 * opposite of viewModel.darkMode and closes the holder's dialog.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import app.click.ClickTagUtils

class AbbreviationClickListener(
    private val view: TextView,
    private val menuListener: ChooseBibleMoreDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Check if the click is valid
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        // The last accepted click time is kept as a tag on the view, and a missing tag reads as
        // 0L.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return
        menuListener.listener?.apply {
            activity.viewModel.darkModeState.value = !activity.viewModel.darkMode
            dialog.dismiss()
        }
        // The time is recorded only after an accepted click, so ignored taps do not extend the 600
        // ms window.
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
