package app.bible.mark

import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity

internal class RemoveNoteAction(
    private val vm: BibleVM,
    private val note: BibleNoteEntity
) {
    /**
     * Writes the held note through the note DAO insert as a single entity.
     */
    suspend fun invoke() {
        vm.getRepository().getNoteDao().insert(note)
    }
}
