package app.bible.mark

import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity

internal class RemoveNoteAction(
    private val vm: BibleViewModel,
    private val note: BibleNoteEntity
) {
    /**
     * Deletes the held note through the note DAO as a single entity.
     */
    suspend fun invoke() {
        vm.repository.bibleNoteDao.delete(note)
    }
}
