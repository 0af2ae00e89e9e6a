/*
 * Removes one bookmark row through the mark view model's bookmark DAO.
 */
package app.bible.mark

import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity

suspend fun deleteMarkContinuation(viewModel: BibleMarkVM, entity: BibleBookmarkEntity) {
    viewModel.bookmarkDao.delete(entity)
}
