package app.bible.dao

import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity

interface BibleNoteDao {
    fun getAll(): l4.j_2<List<BibleNoteEntity>>

    fun getByVerseIds(verseIds: ArrayList<Int>): l4.j_2<List<BibleNoteEntity>>

    suspend fun insert(vararg entitys: BibleNoteEntity)

    suspend fun update(vararg entitys: BibleNoteEntity)

    /**
     * This takes an IntArray, while getByVerseIds takes an ArrayList<Int>.
     */
    suspend fun deleteByVerseIds(verseIds: IntArray)
}
