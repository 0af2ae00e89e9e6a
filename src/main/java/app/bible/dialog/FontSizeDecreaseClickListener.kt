/*
 * Steps the font size down one entry of dialog.fontSizes on an icon tap, saving its name,
 * reporting onFontSizeDecreased and moving the seek bar to match.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.bible.BiblePreferences
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class FontSizeDecreaseClickListener(
    val view: AppCompatImageView,
    val dialog: BibleFormatDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val lastTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        // Taps within 600 ms of the last recorded time are dropped without updating it; taps at
        // 10,000 and 10,400 ms keep only the first.
        if (now - lastTime < 600) return
        val currentIndex = dialog.fontSizes.indexOf(dialog.fontSize)
        // At index 0, or -1 if not found, nothing changes, yet the tap time is still recorded
        // below.
        if (currentIndex > 0) {
            dialog.fontSize = dialog.fontSizes[currentIndex - 1]
            BiblePreferences.contentSize = dialog.fontSize.name
            dialog.listener?.onFontSizeDecreased(dialog.fontSize)
            dialog.syncFontSizeProgress()
        }
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
