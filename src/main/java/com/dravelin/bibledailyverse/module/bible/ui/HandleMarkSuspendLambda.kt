/*
 * Records the open chapter as read for the current book. It then opens BibleReadResultActivity
 * showing how many of the book's chapters are read out of its total.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.content.Intent
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.framework.bible.BibleDatabaseInitializer
import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity
import app.core.EventLogger

/**
 * Marks the current chapter as read, stores the progress and opens the reading result screen.
 */
suspend fun BibleFragment.handleMark() {
        // Takes the chapter from the first shown verse, so the adapter must hold data; first()
        // throws on an empty list.
        val chapterNumber = adapter.data.first().verse.chapterNumber
        val viewModel = this.viewModel
        val hadProgress = viewModel.repository.bibleProgressDao
            .getByBook(viewModel.curBibleBook.bookNumber)
            .any { it.chapterNumber == chapterNumber }
        // Logs the event only the first time a chapter is marked.
        if (!hadProgress) {
            EventLogger.logEventWithCode(6, "bible_markasread", null)
        }
        viewModel.repository.bibleProgressDao.insert(
            BibleReadProgressEntity(
                viewModel.curBibleBook.bookNumber,
                chapterNumber, System.currentTimeMillis()
            )
        )
        val context = requireContext()
        val bookNumber = viewModel.curBibleBook.bookNumber
        val bookName = viewModel.curBibleBook.bookName
        // Counted after the insert so the new chapter is included: with 4 chapters read before, a
        // newly marked fifth gives 5.
        val readCount = viewModel.repository.bibleProgressDao.getByBook(viewModel.curBibleBook.bookNumber).size
        // read before the database instance is used
        BibleDatabaseInitializer.INIT_FLAG
        // The book's total number of chapters, shown beside readCount.
        val chapterCount = BibleDatabase.getInstance().bibleDao().getChapterCount(viewModel.curBibleBook.bookNumber)
        val data = BibleReadResultActivity.Data(
            bookNumber,
            bookName,
            chapterNumber,
            readCount,
            chapterCount,
        )
        val intent = Intent(context, BibleReadResultActivity::class.java)
        intent.putExtra("Bible_Verse_Data", data)
        context.startActivity(intent)
    }
