/*
 * Opens Psalm 23, then taps the format sheet's text size, line spacing, first font and second
 * background color controls once each. It checks that each choice reaches the reader's view model,
 * the saved preferences and what is drawn on screen. Preferences hold the enum names as strings,
 * and the verses are redrawn only after layout, so the text size is polled.
 */
package com.dravelin.bibledailyverse.bible

import android.graphics.drawable.ColorDrawable
import app.bible.BiblePreferences
import app.bible.dialog.BibleFormatDialog
import app.bible.dialog.FontFamily
import app.bible.dialog.PaddingSize
import app.bible.dialog.TextSize
import app.bible.dialog.ThemeColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the format sheet changes size, line spacing, font and background, kept and shown at once. */
@RunWith(RobolectricTestRunner::class)
class ReaderFormatTest {
    @Test
    fun changesAndKeepsTheFormat() {
        val fragment = BibleTab.openAt(19, 23)
        BibleTab.tap(fragment.binding!!.topBarBinding.ivFormat)
        // The sheet is found by the tag it is shown under in the reader's parent fragment manager.
        val dialog = fragment.parentFragmentManager.findFragmentByTag("Zf27tdEZqVhqebXEzN") as BibleFormatDialog
        val sheet = dialog.binding!!
        BibleTab.tap(sheet.ivIncrease)
        BibleTab.tap(sheet.ivIncreaseLine)
        BibleTab.tap(sheet.vFont1)
        BibleTab.tap(sheet.vColor2)

        assertEquals(TextSize.T4, fragment.viewModel.fontSize)
        assertEquals(PaddingSize.T4, fragment.viewModel.lineSpacing)
        assertEquals(FontFamily.MERRIWEATHER, fragment.viewModel.font)
        // The order is size, line height, font, background; vColor2 is kept as "T2".
        assertEquals(listOf("T4", "T4", "MERRIWEATHER", "T2"),
            listOf(BiblePreferences.contentSize, BiblePreferences.lineHeight, BiblePreferences.contentFont, BiblePreferences.contentBgColor))
        val list = fragment.binding!!.recyclerView
        // The background color is applied to the list itself, a plain color drawable.
        assertEquals(ThemeColor.T2.color, (list.background as ColorDrawable).color)
        // The shown verses are redrawn in the new size.
        BibleTab.waitUntil {
            val verse = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(com.dravelin.bibledailyverse.R.id.tv_content)
            // Dividing the drawn size in px by scaledDensity gives sp, so the row at adapter
            // position 0 must be drawn at 22 sp.
            verse != null && verse.textSize / verse.resources.displayMetrics.scaledDensity == 22f
        }
    }
}
