/*
 * Declares observing, bulk inserting and clearing of stored search-history entries.
 */
package app.search.dao

import kotlinx.coroutines.flow.Flow

interface SearchHistoryDao {
    fun observeAll(): Flow<List<SearchHistoryEntity>>

    suspend fun insertAll(entities: Array<SearchHistoryEntity>)

    suspend fun deleteAll()
}
