/*
 * Declares bookmark storage over BibleBookmarkEntity: two queries returned as Flows, and three
 * suspending writes, one of which returns a Long per entity passed.
 */
package app.bible.dao

import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity

interface BibleBookmarkDao {
    fun getAll(): kotlinx.coroutines.flow.Flow<List<BibleBookmarkEntity>> // 使用Flow进行响应式查询

    fun getByVerseIds(verseIds: List<Int>): kotlinx.coroutines.flow.Flow<List<BibleBookmarkEntity>> // 使用Flow进行响应式查询

    suspend fun insert(vararg entitys: BibleBookmarkEntity) // 挂起函数

    suspend fun delete(vararg entitys: BibleBookmarkEntity)

    suspend fun insertForResult(vararg entitys: BibleBookmarkEntity): List<Long> // 挂起函数
}
