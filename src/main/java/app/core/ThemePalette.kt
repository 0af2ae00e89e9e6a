/*
 * Fixed lookup tables of theme colors, theme badge icons and chapter icons. ThemeLookup maps an id
 * to an entry. Theme ids start at 1 and wrap around the eight entries. Chapter ids are used
 * directly as list positions. Any index that falls outside a list resolves to that list's last
 * entry instead of throwing.
 */
package app.core

import android.graphics.Color

object ThemePalette {

    /**
     * Eight colors, parsed once when the object is first used. Position n here pairs with position
     * n in badgeIcons for the same theme.
     */
    val colors = listOf(
        Color.parseColor("#D68A45"),
        Color.parseColor("#8E3C90"),
        Color.parseColor("#BE2828"),
        Color.parseColor("#AC642A"),
        Color.parseColor("#177CC7"),
        Color.parseColor("#1F9221"),
        Color.parseColor("#26A79C"),
        Color.parseColor("#2F2F98")
    )

    val badgeIcons = listOf(
        DrawableRes.svg_ic_b1,
        DrawableRes.svg_ic_b2,
        DrawableRes.svg_ic_b3,
        DrawableRes.svg_ic_b4,
        DrawableRes.svg_ic_b5,
        DrawableRes.svg_ic_b6,
        DrawableRes.svg_ic_b7,
        DrawableRes.svg_ic_b8
    )

    /**
     * 66 icons in order, so position 0 holds svg_ic_chapter_1.
     */
    val chapterIcons = listOf(
        DrawableRes.svg_ic_chapter_1,
        DrawableRes.svg_ic_chapter_2,
        DrawableRes.svg_ic_chapter_3,
        DrawableRes.svg_ic_chapter_4,
        DrawableRes.svg_ic_chapter_5,
        DrawableRes.svg_ic_chapter_6,
        DrawableRes.svg_ic_chapter_7,
        DrawableRes.svg_ic_chapter_8,
        DrawableRes.svg_ic_chapter_9,
        DrawableRes.svg_ic_chapter_10,
        DrawableRes.svg_ic_chapter_11,
        DrawableRes.svg_ic_chapter_12,
        DrawableRes.svg_ic_chapter_13,
        DrawableRes.svg_ic_chapter_14,
        DrawableRes.svg_ic_chapter_15,
        DrawableRes.svg_ic_chapter_16,
        DrawableRes.svg_ic_chapter_17,
        DrawableRes.svg_ic_chapter_18,
        DrawableRes.svg_ic_chapter_19,
        DrawableRes.svg_ic_chapter_20,
        DrawableRes.svg_ic_chapter_21,
        DrawableRes.svg_ic_chapter_22,
        DrawableRes.svg_ic_chapter_23,
        DrawableRes.svg_ic_chapter_24,
        DrawableRes.svg_ic_chapter_25,
        DrawableRes.svg_ic_chapter_26,
        DrawableRes.svg_ic_chapter_27,
        DrawableRes.svg_ic_chapter_28,
        DrawableRes.svg_ic_chapter_29,
        DrawableRes.svg_ic_chapter_30,
        DrawableRes.svg_ic_chapter_31,
        DrawableRes.svg_ic_chapter_32,
        DrawableRes.svg_ic_chapter_33,
        DrawableRes.svg_ic_chapter_34,
        DrawableRes.svg_ic_chapter_35,
        DrawableRes.svg_ic_chapter_36,
        DrawableRes.svg_ic_chapter_37,
        DrawableRes.svg_ic_chapter_38,
        DrawableRes.svg_ic_chapter_39,
        DrawableRes.svg_ic_chapter_40,
        DrawableRes.svg_ic_chapter_41,
        DrawableRes.svg_ic_chapter_42,
        DrawableRes.svg_ic_chapter_43,
        DrawableRes.svg_ic_chapter_44,
        DrawableRes.svg_ic_chapter_45,
        DrawableRes.svg_ic_chapter_46,
        DrawableRes.svg_ic_chapter_47,
        DrawableRes.svg_ic_chapter_48,
        DrawableRes.svg_ic_chapter_49,
        DrawableRes.svg_ic_chapter_50,
        DrawableRes.svg_ic_chapter_51,
        DrawableRes.svg_ic_chapter_52,
        DrawableRes.svg_ic_chapter_53,
        DrawableRes.svg_ic_chapter_54,
        DrawableRes.svg_ic_chapter_55,
        DrawableRes.svg_ic_chapter_56,
        DrawableRes.svg_ic_chapter_57,
        DrawableRes.svg_ic_chapter_58,
        DrawableRes.svg_ic_chapter_59,
        DrawableRes.svg_ic_chapter_60,
        DrawableRes.svg_ic_chapter_61,
        DrawableRes.svg_ic_chapter_62,
        DrawableRes.svg_ic_chapter_63,
        DrawableRes.svg_ic_chapter_64,
        DrawableRes.svg_ic_chapter_65,
        DrawableRes.svg_ic_chapter_66
    )

    object ThemeLookup {
        // The id is shifted to a 0-based index and wrapped modulo the list size. Theme 1 gives
        // index 0 and theme 9 also gives index 0. Theme 0 gives (-1) % 8 = -1, so getOrElse
        // returns the last color. Any negative id lands on the last color too.
        fun getThemeColor(themeId: Int): Int {
            val size = colors.size
            val index = (themeId - 1) % size
            return colors.getOrElse(index) { colors.last() }
        }

        // Uses the same wrapping as getThemeColor, so a given theme id picks the badge at the same
        // position as its color.
        fun getBadgeIcon(themeId: Int): Int {
            val size = badgeIcons.size
            val index = (themeId - 1) % size
            return badgeIcons.getOrElse(index) { badgeIcons.last() }
        }

        // There is no 1-based shift here. Chapter id 0 returns svg_ic_chapter_1, and id 66 or any
        // negative id falls back to the last icon.
        fun getChapterIcon(chapterId: Int): Int {
            return chapterIcons.getOrElse(chapterId) { chapterIcons.last() }
        }
    }
}
