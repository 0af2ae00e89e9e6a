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
) {
    /** The chapter's audio track: "book:chapter", e.g. "43:3". */
    val audioId: String get() = "$bookNumber:$chapterNumber"
}
