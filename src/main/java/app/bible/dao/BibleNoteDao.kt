/*
 * Declares note storage: Flow queries over all notes or given verse ids, and suspending insert,
 * update, delete, plus deletion by an array of verse ids.
 */
package app.bible.dao

import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity

interface BibleNoteDao {
    fun getAll(): kotlinx.coroutines.flow.Flow<List<BibleNoteEntity>>

    fun getByVerseIds(verseIds: ArrayList<Int>): kotlinx.coroutines.flow.Flow<List<BibleNoteEntity>>

    suspend fun insert(vararg entitys: BibleNoteEntity)

    suspend fun update(vararg entitys: BibleNoteEntity)

    suspend fun delete(vararg entitys: BibleNoteEntity)

    suspend fun deleteByVerseIds(verseIds: IntArray)
}
