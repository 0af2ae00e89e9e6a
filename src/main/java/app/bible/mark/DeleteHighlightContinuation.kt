/*
 * Deletes one highlight row through the mark view model's highlight DAO.
 */
package app.bible.mark

import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity

suspend fun deleteHighlightContinuation(
    viewModel: BibleMarkVM,
    entity: BibleHighlightEntity
) {
    viewModel.highlightDao.delete(entity)
}
