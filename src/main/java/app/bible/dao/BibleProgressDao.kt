package app.bible.dao

import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity

/**
 * Chapters marked as read, one row per book and chapter.
 */
interface BibleProgressDao {
    suspend fun insert(vararg entities: BibleReadProgressEntity)

    suspend fun getByBook(bookNumber: Int): List<BibleReadProgressEntity>

    suspend fun getFinishedChapterCount(): Int

    /** Chapters read a book, for the books that have any. */
    suspend fun getAllProgress(): List<BibleReadProgress>
}
