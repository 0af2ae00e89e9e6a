/*
 * Handles the delete label: after the 600 ms tap guard it hands dialog.note, which may be null, to
 * the listener and then closes the dialog.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.click.ClickTagUtils
import app.ids.ClickTimeResIds

class NoteDeleteClickListener(
    val view: TextView,
    val dialog: NoteDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L

        // Chống click spam
        if (now - lastClickTime < 600) return

        dialog.listener?.onNoteDeleted(dialog.note)
        // The dialog closes even when no listener is set.
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
