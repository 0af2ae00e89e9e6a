/*
 * Declares suspend access to GospelPsalmResEntity rows. The one default method tries
 * getExcludingIds first and calls queryRandomAny only when that returns null, so its result is
 * null only when both queries return null.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity

interface GospelPsalmResDao {
    suspend fun getById(id: String): GospelPsalmResEntity?
    suspend fun getByIds(ids: List<GospelPsalmResEntity>)
    suspend fun queryRandomAny(): GospelPsalmResEntity?
    suspend fun getExcludingIds(ids: List<String>): GospelPsalmResEntity?
    suspend fun deleteByIds(ids: List<String>)

    // Falls back to any random entry when every entry is excluded.
    suspend fun queryRandomExcludingIdsOrAny(excludedIds: List<String>): GospelPsalmResEntity? {
        return getExcludingIds(excludedIds)
            ?: queryRandomAny()
    }
}
