/*
 * Declares history storage: a Flow of all entries and a suspending insert.
 */
package app.bible.dao

interface BibleHistoryDao {
    fun getAll(): kotlinx.coroutines.flow.Flow<List<BibleHistoryEntity>> // 使用Flow进行响应式查询

    suspend fun insert(vararg entries: BibleHistoryEntity) // 挂起函数
}
