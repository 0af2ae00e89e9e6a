/*
 * Holds the book, chapter and verse chosen for a Bible passage and builds a per-book
 * reading-progress list. Each selection variable is paired with a holder whose lambda writes new
 * values back to it, and the darkMode holder also saves the value to
 * BiblePreferences.bibleBookArrangeByList. getBooks fills bookProgressList, which filterBooks and
 * findCurrentBookWrap then read.
 */
package app.bible.mark

import app.base.BaseViewModel
import app.bible.BiblePreferences
import app.bible.dao.BibleProgressDao
import app.util2.ObservableState as SettingsHolder
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase

class ChooseBibleVM : BaseViewModel() {

    var selectedBook = 1
    var selectedChapter = 1
    var selectedVerse = 1
    var darkMode = BiblePreferences.bibleBookArrangeByList

    val selectedBookState = SettingsHolder(selectedBook) { selectedBook = it }
    val selectedChapterState = SettingsHolder(selectedChapter) { selectedChapter = it }
    val selectedVerseState = SettingsHolder(selectedVerse) { selectedVerse = it }
    val darkModeState = SettingsHolder(darkMode) { darkMode = it; BiblePreferences.bibleBookArrangeByList = it }

    private val progressRepoLazy by lazy { DatabaseHolder.instance.bibleProgressDao }

    val bookProgressList = arrayListOf<BibleBookWrap>()

    // Book numbers below 40 belong to the Old Testament
    fun filterBooks(old: Boolean) : ArrayList<BibleBookWrap>{
        val dataList = bookProgressList.filter { v ->
            if(old){
                v.book.bookNumber < 40
            }else{
                v.book.bookNumber >= 40
            }
        } as ArrayList<BibleBookWrap>

        return dataList
    }

    suspend fun getBooks() : ArrayList<BibleBookWrap>{
        val chapterList = BibleDatabase.getInstance().bibleDao().getChapterCounts()
        // keyed by 1-based book number
        val chapterMap = chapterList.withIndex().associate { (index, i) -> index + 1 to i }

        val progressList = progressRepoLazy.getAllProgress()
        val books =  BibleBook.loadBooks()
        var dataList = books.map { v ->
            val findProgress = progressList.find { p -> p?.bookNumber == v.bookNumber} ?.progressCount ?: 0
            // The share of chapters read, as a whole percent with the fraction dropped: 5 of 50
            // chapters gives 500 / 50 = 10.
            val progress = ((findProgress * 100F) / chapterMap[v.bookNumber]!!.toFloat()).toInt()
            BibleBookWrap(v, progress)
        }

        dataList = dataList.toList()
        // The list is refilled in place because it is a val that other callers read.
        bookProgressList.clear()
        bookProgressList.addAll(dataList)
        // The call returns only the books numbered below 40.
        return filterBooks(true)
    }

    fun findCurrentBookWrap(): BibleBookWrap? {
        // Returns null when getBooks has not filled the list or no book matches selectedBook.
        return bookProgressList.find { v -> v.book.bookNumber == selectedBook }
    }

    data class BibleBookWrap(val book: BibleBook, val progress: Int)
}
