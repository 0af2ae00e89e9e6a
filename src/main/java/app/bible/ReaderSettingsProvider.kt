/*
 * Gives reader code the data-access objects for progress, history, notes, bookmarks and
 * highlights, one property each.
 */
package app.bible

import app.bible.dao.BibleBookmarkDao
import app.bible.dao.BibleHighlightDao
import app.bible.dao.BibleHistoryDao
import app.bible.dao.BibleNoteDao
import app.bible.dao.BibleProgressDao

interface ReaderSettingsProvider {
    val bibleProgressDao: BibleProgressDao
    val bibleHistoryDao: BibleHistoryDao
    val bibleNoteDao: BibleNoteDao
    val bibleBookmarkDao: BibleBookmarkDao
    val bibleHighlightDao: BibleHighlightDao
}
