/*
 * Suspend access to the day verses: lookups, a random choice, a fallback, inserts and deletes.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity

/** DAO of the day verses (VerseDayResEntity). */
interface VerseDayResDao {
    /**
     * The result is nullable, so callers must handle no match.
     */
    suspend fun getVerseById(id: String): VerseDayResEntity?

    suspend fun queryRandomExcludingIdsOrAny(ids: List<String>): VerseDayResEntity?

    suspend fun deleteVerses(ids: List<String>)

    suspend fun getFallbackVerse(): VerseDayResEntity?

    suspend fun insertVerses(verses: List<VerseDayResEntity>)
}
