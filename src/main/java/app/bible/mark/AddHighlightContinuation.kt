/*
 * Inserts a list of highlights in one vararg call on the repository's highlight DAO, suspending
 * until done.
 */
package app.bible.mark

import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity

suspend fun addHighlightContinuation(
    viewModel: BibleViewModel,
    highlight: ArrayList<BibleHighlightEntity>
) {
    viewModel.repository.bibleHighlightDao.insertForResult(
        *highlight.toTypedArray()
    )
}
