/*
 * Steps line spacing down one entry of dialog.lineSpacings on an icon tap, saving its name,
 * reporting onLineSpacingDecreased and moving the seek bar to match, behind a 600 ms tap guard.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.bible.BiblePreferences
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class LineSpacingDecreaseClickListener(
    val view: AppCompatImageView,
    val dialog: BibleFormatDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val lastTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (now - lastTime < 600) return

        val currentIndex = dialog.lineSpacings.indexOf(dialog.lineSpacing)
        // At index 0, or -1 if not found, nothing changes, but the tap time is still recorded.
        if (currentIndex > 0) {
            dialog.lineSpacing = dialog.lineSpacings[currentIndex - 1]
            BiblePreferences.lineHeight = dialog.lineSpacing.name
            dialog.listener?.onLineSpacingDecreased(dialog.lineSpacing)
            dialog.syncLineSpacingProgress()
        }
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
