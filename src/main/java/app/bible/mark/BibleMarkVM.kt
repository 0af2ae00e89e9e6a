/*
 * Holds the state for the mark screens: highlight, note, bookmark and history DAOs fetched lazily
 * from the shared database holder, a verse cache that LoadDataWrapFlow fills, and the sort choice.
 * MarkEntry ties a mark to its book and verses, and sortMarks orders notes by book name or newest
 * first.
 */
package app.bible.mark

import app.base.BaseViewModel
import app.util2.ObservableState
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder as AppDatabase
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity

class BibleMarkVM : BaseViewModel() {

    companion object {
        /**
         * A single-verse note shows one number, while a range shows its first and last verse in
         * parentheses, e.g. "John 3:16" versus "John 3:(16-18)".
         */
        fun buildNoteTitle(data: MarkEntry<BibleNoteEntity>): String {
            val isOneVerse = data.value.verseId == data.value.endVerseId
            val verseTitle =
                if (isOneVerse) "${data.verses.first().verseNumber}" else "(${data.verses.first().verseNumber}-${data.verses.last().verseNumber})"
            val title = "${data.book.bookName} ${data.verses.first().chapterNumber}:$verseTitle"
            return title
        }
    }

    val highlightDao by lazy { AppDatabase.instance.bibleHighlightDao }
    val noteDao by lazy { AppDatabase.instance.bibleNoteDao }
    val bookmarkDao by lazy { AppDatabase.instance.bibleBookmarkDao }

    val extraDao by lazy { AppDatabase.instance.bibleHistoryDao }

    /**
     * Insertion-ordered map from verse id to verse, kept across emissions so verses that are
     * already loaded are not fetched again.
     */
    val verseCache = LinkedHashMap<Int, BibleVerse>()

    var sortByBook = false
    /**
     * Copies each change of the observable state into sortByBook, which sortMarks reads.
     */
    val sortByBookState = ObservableState(sortByBook) {
        sortByBook = it
    }

    fun sortMarks(data: List<MarkEntry<BibleNoteEntity>>) = if (sortByBook) data.sortedWith(
        ByBookComparator()
    ) else {
        data.sortedWith(ByTimestampComparator())
    }

    class MarkEntry<T>(val value: T, val book: BibleBook, val verses: List<BibleVerse>)

    // Newest notes first
    class ByTimestampComparator<T> : Comparator<MarkEntry<T>> {
        override fun compare(o1: MarkEntry<T>, o2: MarkEntry<T>): Int {
            return compareValues(-(o1.value as BibleNoteEntity).timestamp, -(o2.value as BibleNoteEntity).timestamp)
        }
    }

    class ByBookComparator<T> : Comparator<MarkEntry<T>> {
        override fun compare(o1: MarkEntry<T>, o2: MarkEntry<T>): Int {
            return compareValues(o1.book.bookName, o2.book.bookName)
        }
    }
}
