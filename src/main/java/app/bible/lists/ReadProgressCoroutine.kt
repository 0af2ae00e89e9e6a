/*
 * Sets the reader's bottom action label from stored read progress. It loads the progress rows for
 * the last-read book and picks the study-progress label if any row's chapter equals verseNumber;
 * otherwise it picks the mark-read label.
 */
package app.bible.lists

import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import app.core.StringIds

suspend fun BibleFragment.refreshMarkBtn(verseNumber: Int) {
    val viewModel = viewModel
    val bibleReadProgresses : List<BibleReadProgressEntity> = viewModel.repository.bibleProgressDao.getByBook(viewModel.lastReadBible.lastReadBookID)
    val tmp = ArrayList<Int>()
    for(bibleReadProgress in bibleReadProgresses){
        tmp.add(bibleReadProgress.chapterNumber)
    }
    val resTitleId = if (tmp.contains(verseNumber)) StringIds.bible_end_study_progress_button else StringIds.bible_end_mark_read_button
    binding?.bottomControllerBinding?.btnAction?.setText(resTitleId)
}
