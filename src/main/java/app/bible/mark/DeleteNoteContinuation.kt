/*
 * Removes one note row through the mark view model's note DAO.
 */
package app.bible.mark

import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity

suspend fun deleteNoteContinuation(
    viewModel: BibleMarkVM,
    entity: BibleNoteEntity
) {
    viewModel.noteDao.delete(entity)
}
