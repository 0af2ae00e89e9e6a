/*
 * Declares the read queries over the kjv_verse and kjv_book tables. Each call suspends and returns
 * rows mapped to BibleVerse or BibleBook, or plain integers for chapter and verse lists and
 * counts. getVersesForCitation is the one method with a body, and it only unpacks a citation into
 * getVersesByNumbers.
 */
package bible.dao

import androidx.room.Dao
import androidx.room.Query
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.framework.bible.BibleVerse

@Dao
interface BibleDao {

    @Query("select * from kjv_verse where bookNumber == :bookNumber and chapterNumber == :chapterNumber")
    suspend fun getVerses(bookNumber: Int, chapterNumber: Int): List<BibleVerse>

    /**
     * Distinct verse numbers that have rows in one chapter. With no order by, the list comes back
     * in whatever order SQLite returns.
     */
    @Query("select distinct verseNumber from kjv_verse where bookNumber == :bookNumber and chapterNumber == :chapterNumber")
    suspend fun getVerseNumbers(bookNumber: Int, chapterNumber: Int): List<Int>

    /**
     * Only verse numbers that have a row come back, so the result can be shorter than
     * verseNumbers. For example, [1, 999] may yield a single verse.
     */
    @Query("select * from kjv_verse where bookNumber == :bookNumber and chapterNumber == :chapterNumber and verseNumber in (:verseNumbers)")
    suspend fun getVersesByNumbers(bookNumber: Int, chapterNumber: Int, verseNumbers: List<Int>): List<BibleVerse>

    /**
     * Loads every verse in the table into one list.
     */
    @Query("select * from kjv_verse")
    suspend fun getBibleVerses(): List<BibleVerse>

    @Query("select * from kjv_verse where bookNumber == :bookNumber")
    suspend fun getVersesByBook(bookNumber: Int): List<BibleVerse>

    @Query("select * from kjv_book")
    suspend fun getAllBooks(): List<BibleBook>

    @Query("select * from kjv_book where bookNumber == :bookNumber")
    suspend fun getBookByNumber(bookNumber: Int): BibleBook?

    @Query("select * from kjv_verse where content LIKE :query || '%'")
    suspend fun searchVerses(query: String): List<BibleVerse>

    /**
     * Ids with no row are skipped, and the result order follows SQLite, not the order of ids.
     */
    @Query("select * from kjv_verse where id in (:ids)")
    suspend fun getVersesByIds(ids: List<Int>): List<BibleVerse>

    /**
     * Passes the citation's book, chapter and verse list through unchanged.
     */
    suspend fun getVersesForCitation(citation: BibleCitation): List<BibleVerse> {
        return getVersesByNumbers(
            bookNumber = citation.bookNumber,
            chapterNumber = citation.chapterNumber,
            verseNumbers = citation.verseNumbers
        )
    }

    @Query("select distinct chapterNumber from kjv_verse where bookNumber == :bookNumber")
    suspend fun getChapterNumbers(bookNumber: Int): List<Int>

    /**
     * A book number with no verses gives 0, because count over zero rows is 0.
     */
    @Query("select count(distinct chapterNumber) from kjv_verse where bookNumber == :bookNumber")
    suspend fun getChapterCount(bookNumber: Int): Int

    /** One count a book of kjv_book, in book order; 0 for a book without verses. */
    @Query("select count(distinct v.chapterNumber) from kjv_book b left join kjv_verse v on v.bookNumber = b.bookNumber group by b.bookNumber order by b.bookNumber")
    suspend fun getChapterCounts(): List<Long>

    /**
     * The return type is non-null, so an empty kjv_verse table cannot yield a value here.
     */
    @Query("select * from kjv_verse order by random() limit 1")
    suspend fun getRandomVerse(): BibleVerse

}
