/*
 * Steps the font size up one entry of dialog.fontSizes on an icon tap, saving its name, reporting
 * onFontSizeIncreased and moving the seek bar to match, with the same 600 ms tap guard.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.bible.BiblePreferences
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class FontSizeIncreaseClickListener(
    val view: AppCompatImageView,
    val dialog: BibleFormatDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val lastTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (now - lastTime < 600) return

        val currentIndex = dialog.fontSizes.indexOf(dialog.fontSize)
        // Stops at the last index; an index of -1 from a value not in the list passes this test
        // and selects the first entry.
        if (currentIndex < dialog.fontSizes.size - 1) {
            dialog.fontSize = dialog.fontSizes[currentIndex + 1]
            BiblePreferences.contentSize = dialog.fontSize.name
            dialog.listener?.onFontSizeIncreased(dialog.fontSize)
            dialog.syncFontSizeProgress()
        }
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
