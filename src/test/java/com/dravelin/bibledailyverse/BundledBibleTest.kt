package com.dravelin.bibledailyverse

import androidx.room.Room
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each Bible file shipped in assets/bible is accepted by Room as BibleDatabase and holds all books and the whole Bible's chapters. */
@RunWith(RobolectricTestRunner::class)
class BundledBibleTest {
    @Test
    fun shippedBiblesOpenWithRoom() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        for ((suffix, word) in listOf("" to "God", "_es" to "Dios", "_pt" to "God")) {
            val name = "bible$suffix.db"
            val db = Room.databaseBuilder(app, BibleDatabase::class.java, name)
                .createFromInputStream { app.assets.open("bible/$name") }
                .build()
            val dao = db.bibleDao()
            assertEquals(66, dao.getAllBooks().size)
            assertEquals(1189L, dao.getChapterCounts().sum()) // each chapter the chooser offers has verses
            assertEquals(36, dao.getVerses(43, 3).size)
            assertTrue(dao.getVersesByIds(listOf(43003016)).single().content.contains(word)) // John 3:16
            db.close()
        }
    }
}
