/*
 * Handles a tap on a color swatch: after the 600 ms guard it sets the dialog's themeColor,
 * notifies the listener, redraws the marks in themeMap and stamps the tap time on the view's tag.
 */
package app.bible.dialog

import android.os.SystemClock
import android.view.View
import app.bible.BiblePreferences
import app.ids.ClickTimeResIds

class ThemeClickListener(
    val view: View,
    val dialog: BibleFormatDialog,
    val theme: ThemeColor,
    val themeMap: Map<View, ThemeColor>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        
        if (now - lastClickTime < 600) return

        dialog.themeColor = theme
        // DARK is applied and reported but not written to contentBgColor, so the saved background
        // stays the last light theme chosen.
        if (theme != ThemeColor.DARK) {
            BiblePreferences.contentBgColor = theme.name
        }
        dialog.listener?.onThemeSelected(dialog.themeColor)
        dialog.highlightThemeSelection(themeMap)
        view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
