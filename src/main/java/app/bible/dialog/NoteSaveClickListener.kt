/*
 * Handles the save label: after the 600 ms tap guard it passes the edit box's text to the
 * listener, or null if that text is null, and closes the dialog.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.click.ClickTagUtils
import com.dravelin.bibledailyverse.module.bible.databinding.DialogBibleNoteBinding
import app.ids.ClickTimeResIds

class NoteSaveClickListener(
    val view: TextView,
    val dialog: NoteDialog,
    val binding: DialogBibleNoteBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L

        // Chống click spam
        if (now - lastClickTime < 600) return

        // The text is read at tap time from the binding given at construction, so edits made up to
        // this tap are included.
        dialog.listener?.onNoteSaved(binding.etContent.text?.toString())
        dialog.dismiss()
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
