/*
 * Debounced menu handler that ignores taps within 600 ms of the last accepted one and records the
 * time of accepted taps in a view tag.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class NoteClickListener(
    private val view: TextView,
    private val menuListener: ChooseBibleMoreDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Check if the click is valid
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return
        menuListener.listener?.apply {
            // Relays the tap to the holder's own note control, so that control's handler does the
            // work; with no holder set, nothing happens.
            binding.ivNote.performClick()
        }
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
