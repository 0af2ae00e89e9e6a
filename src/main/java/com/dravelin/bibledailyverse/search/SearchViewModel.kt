package com.dravelin.bibledailyverse.search

import app.base.BaseViewModel
import app.search.dao.SearchHistoryDao
import app.search.dao.SearchHistoryDaoImpl
import app.search.dao.SearchHistoryEntity
import app.search.topic.SearchLauncher
import bible.dao.BookDaoImpl
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.framework.bible.BibleVerse

/**
 * Search of the Bible text: a book whose name is the keyword, then the verses matching it. Every
 * search is kept in the history (DefDB SearchHistoryEntity).
 */
class SearchViewModel : BaseViewModel() {

    /** The keyword of the last search, highlighted in the results. */
    var keyword: String = ""

    val historyDao: Lazy<SearchHistoryDao> = lazy { SearchHistoryDaoImpl(SearchLauncher.moduleBinder.getDefDB()) }

    suspend fun searchVerses(keyword: String): List<SearchResultItem> {
        this.keyword = keyword
        historyDao.value.insertAll(arrayOf(SearchHistoryEntity(keyword, System.currentTimeMillis())))
        val database = BibleDatabase.getInstance()
        val books = BibleBook.books()
        val book = BookDaoImpl(database).findBookByName(keyword)?.let { SearchResultItem(it, null) }
        val verses = database.bibleDao().searchVerses("%$keyword").mapNotNull { verse ->
            books.firstOrNull { it.bookNumber == verse.bookNumber }?.let { SearchResultItem(it, verse) }
        }
        return listOfNotNull(book) + verses
    }

    /** A result: a book (verse null) or a verse of that book. */
    class SearchResultItem(val book: BibleBook, val verse: BibleVerse?)
}
