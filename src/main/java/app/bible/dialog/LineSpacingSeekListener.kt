/*
 * Maps the line-spacing seek bar's position directly to an entry of dialog.lineSpacings, then
 * saves and reports it.
 */
package app.bible.dialog

import android.widget.SeekBar
import app.bible.BiblePreferences

class LineSpacingSeekListener(
    val dialog: BibleFormatDialog
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Moves made by syncLineSpacingProgress arrive with fromUser false and are skipped, so
        // plus and minus taps are not reported a second time.
        if (fromUser) {
            dialog.lineSpacing = dialog.lineSpacings[progress]
            BiblePreferences.lineHeight = dialog.lineSpacing.name
            dialog.listener?.onLineSpacingChanged(dialog.lineSpacing)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
