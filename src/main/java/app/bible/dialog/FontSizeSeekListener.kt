/*
 * Maps the font seek bar's position directly to an entry of dialog.fontSizes, then saves and
 * reports it.
 */
package app.bible.dialog

import android.widget.SeekBar
import app.bible.BiblePreferences

class FontSizeSeekListener(
    val dialog: BibleFormatDialog
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Moves made by syncFontSizeProgress arrive with fromUser false and are skipped, so plus
        // and minus taps are not reported twice.
        if (fromUser) {
            dialog.fontSize = dialog.fontSizes[progress]
            BiblePreferences.contentSize = dialog.fontSize.name
            dialog.listener?.onFontSizeChanged(dialog.fontSize)
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
