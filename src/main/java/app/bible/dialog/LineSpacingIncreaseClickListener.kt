/*
 * Steps line spacing up one entry of dialog.lineSpacings on an icon tap, saving its name,
 * reporting onLineSpacingIncreased and moving the seek bar to match, behind a 600 ms tap guard.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.bible.BiblePreferences
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class LineSpacingIncreaseClickListener(
    val view: AppCompatImageView,
    val dialog: BibleFormatDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val lastTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (now - lastTime < 600) return

        val currentIndex = dialog.lineSpacings.indexOf(dialog.lineSpacing)
        // Stops at the last index; an index of -1 from a value not in the list passes this test
        // and selects the first entry.
        if (currentIndex < dialog.lineSpacings.size - 1) {
            dialog.lineSpacing = dialog.lineSpacings[currentIndex + 1]
            BiblePreferences.lineHeight = dialog.lineSpacing.name
            dialog.listener?.onLineSpacingIncreased(dialog.lineSpacing)
            dialog.syncLineSpacingProgress()
        }
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
