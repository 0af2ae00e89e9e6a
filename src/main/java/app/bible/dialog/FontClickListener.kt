/*
 * Handles a tap on one font label: after a 600 ms guard against repeated taps, it stores the
 * family in the dialog and in BiblePreferences, notifies the dialog's listener and re-highlights
 * every label in fontMap.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.bible.BiblePreferences
import app.click.ClickTagUtils
import app.ids.ClickTimeResIds

class FontClickListener(
    val view: TextView,
    val dialog: BibleFormatDialog,
    val font: FontFamily,
    val fontMap: Map<TextView, FontFamily>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A missing tag reads as 0, so the first tap passes.
        val lastTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (now - lastTime < 600) return

        dialog.font = font
        BiblePreferences.contentFont = font.name
        dialog.listener?.onFontSelected(dialog.font)
        dialog.highlightFontSelection(fontMap)
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
