/*
 * Declares highlight storage: Flow queries over all highlights or a list of verse ids, plus
 * suspending insert, delete, and an insert returning row ids.
 */
package app.bible.dao

import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity

interface BibleHighlightDao {
    fun getAll(): kotlinx.coroutines.flow.Flow<List<BibleHighlightEntity>> // 使用Flow进行响应式查询

    fun getByVerseIds(verseIds: ArrayList<Int>): kotlinx.coroutines.flow.Flow<List<BibleHighlightEntity>>

    suspend fun insert(vararg entitys: BibleHighlightEntity) // 挂起函数

    suspend fun delete(vararg entitys: BibleHighlightEntity)

    suspend fun insertForResult(vararg entitys: BibleHighlightEntity): List<Long> // 挂起函数
}
