/*
 * Converts BiblePreferences strings into reader enums, parsed again on every property read.
 */
package app.bible

import app.bible.dialog.FontFamily
import app.bible.dialog.PaddingSize
import app.bible.dialog.TextSize
import app.bible.dialog.ThemeColor
import app.util2.CommonUtils

object ReaderSettings {
    /**
     * The !! throws on an unset preference, and valueOf throws on an unknown name. runCatching
     * returns the default in both cases, so an unset font reads as ROBOTO.
     */
    val font: FontFamily
        get() = runCatching { FontFamily.valueOf(BiblePreferences.contentFont!!) }
            .getOrDefault(FontFamily.ROBOTO)

    val lineHeight: PaddingSize
        get() = runCatching { PaddingSize.valueOf(BiblePreferences.lineHeight!!) }
            .getOrDefault(PaddingSize.T3)

    val contentSize: TextSize
        get() = runCatching { TextSize.valueOf(BiblePreferences.contentSize!!) }
            .getOrDefault(TextSize.T3)

    val bgColor: ThemeColor
        get() {
            // Dark mode overrides any stored background color.
            if (CommonUtils.Helpers.isDarkMode()) {
                return ThemeColor.DARK
            }
            return runCatching { ThemeColor.valueOf(BiblePreferences.contentBgColor!!) }
                .getOrDefault(ThemeColor.T1)
        }
}
