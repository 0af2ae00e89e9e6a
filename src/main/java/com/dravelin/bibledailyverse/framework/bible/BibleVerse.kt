package com.dravelin.bibledailyverse.framework.bible

/**
 * A row of kjv_verse.
 */
data class BibleVerse(
    val id: Int,
    val bookNumber: Int,
    val chapterNumber: Int,
    val verseNumber: Int,
    val content: String,
)
