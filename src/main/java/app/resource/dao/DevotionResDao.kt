package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity

/** The devotions (DevotionResEntity). */
interface DevotionResDao {
    /** Up to limit random devotions of type whose ids are not in excludedIds. */
    suspend fun queryPage(type: String?, excludedIds: List<String>, limit: Int): MutableList<DevotionResEntity>

    suspend fun queryOne(): MutableList<DevotionResEntity>

    suspend fun insertAll(list: MutableList<DevotionResEntity>)

    /**
     * Deletes every row whose id is in ids.
     */
    suspend fun deleteIds(ids: ArrayList<String>)
}
