package com.dravelin.bibledailyverse.framework.bible

/**
 * A row of kjv_book.
 */
data class BibleBook(
    val bookNumber: Int,
    val bookName: String,
) {
    companion object {
        /** Filled from the open Bible database on first use; changeBibleDB() clears it. */
        val booksCache = mutableListOf<BibleBook>()

        suspend fun books(): List<BibleBook> {
            if (booksCache.isEmpty()) booksCache.addAll(BibleDatabase.getInstance().bibleDao().getAllBooks())
            return booksCache
        }

        suspend fun getAllBooks(): List<BibleBook> = books()

        suspend fun loadBooks(): List<BibleBook> = books()
    }
}
