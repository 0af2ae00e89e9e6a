/*
 * Carries nullable content font, size, height and background colour strings, a dark-mode flag, and
 * an isConsumed marker.
 */
package com.dravelin.bibledailyverse.module.bible

import androidx.annotation.Keep

@Keep
data class BibleConfigData(
    val bibleContentFont: String?,
    val bibleContentSize: String?,
    val bibleContentHeight: String?,
    val bibleContentBgColor: String?,
    val darkMode: Boolean?,
    var isConsumed: Boolean = false,
)
