package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.DidYouKnowResEntity

/** The "did you know" facts: a random one, insert (getByIds) and delete by ids. */
interface DidYouKnowResDao {
    suspend fun getAll(): DidYouKnowResEntity

    suspend fun getByIds(ids: List<DidYouKnowResEntity>)

    suspend fun deleteByIds(ids: ArrayList<String>)
}
