package app.bible.dao

/** Chapters marked read in one book. */
data class BibleReadProgress(val bookNumber: Int, val progressCount: Int)
