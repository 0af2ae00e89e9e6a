/*
 * Writes one highlight, one note and one bookmark for the same verse through the DAOs of the
 * database the app itself uses, then reads each back by verse id and expects a one-element list
 * holding exactly the stored entity.
 */
package com.dravelin.bibledailyverse

import app.bible.dao.HighlightColor
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's "db_def" database, opened the way the app opens it, keeps a highlight, a note and a bookmark of a verse. */
@RunWith(RobolectricTestRunner::class)
class DefDbTest {
    @Test
    fun storesHighlightNoteAndBookmark() = runBlocking {
        val db = DatabaseHolder.instance
        val verse = 43003016 // John 3:16
        val highlight = BibleHighlightEntity(verse, HighlightColor.TYPE_3, 1L)
        val note = BibleNoteEntity(verse, verse + 1, "God so loved the world", 2L)
        val bookmark = BibleBookmarkEntity(verse, verse, 3L)

        // The three writes run one after another inside runBlocking, so every row is stored before
        // any read below starts.
        db.bibleHighlightDao.insert(highlight)
        db.bibleNoteDao.insert(note)
        db.bibleBookmarkDao.insertForResult(bookmark)

        // Each getByVerseIds returns a flow; first() takes its first emission and stops
        // collecting, so each check reads once.
        assertEquals(listOf(highlight), db.bibleHighlightDao.getByVerseIds(arrayListOf(verse)).first())
        assertEquals(listOf(note), db.bibleNoteDao.getByVerseIds(arrayListOf(verse)).first())
        assertEquals(listOf(bookmark), db.bibleBookmarkDao.getByVerseIds(listOf(verse)).first())
    }
}
