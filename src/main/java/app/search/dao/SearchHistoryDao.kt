package app.search.dao

import l4.j_2

interface SearchHistoryDao {
    fun observeAll(): j_2<List<SearchHistoryEntity>>

    /**
     * Rows are written with INSERT OR REPLACE, so clashing rows are overwritten.
     */
    suspend fun insertAll(entities: Array<SearchHistoryEntity>)

    suspend fun deleteAll()
}
