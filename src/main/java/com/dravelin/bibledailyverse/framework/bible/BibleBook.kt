package com.dravelin.bibledailyverse.framework.bible

import kotlinx.coroutines.sync.withLock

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

        private val booksLock = kotlinx.coroutines.sync.Mutex()

        // one filling at a time: two first calls at once would each add the whole list
        suspend fun books(): List<BibleBook> = booksLock.withLock {
            if (booksCache.isEmpty()) booksCache.addAll(BibleDatabase.getInstance().bibleDao().getAllBooks())
            booksCache
        }

        suspend fun getAllBooks(): List<BibleBook> = books()

        suspend fun loadBooks(): List<BibleBook> = books()
    }
}
