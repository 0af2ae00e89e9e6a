package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.PushVerseResEntity

/**
 * The push verses (PushVerseResEntity): a random one, delete by ids, insert.
 */
interface ResourceQueryDao {
    suspend fun queryPaged(): PushVerseResEntity
    suspend fun queryByIds(ids: ArrayList<String>)
    suspend fun deleteByIds(entities: List<PushVerseResEntity>)
}
