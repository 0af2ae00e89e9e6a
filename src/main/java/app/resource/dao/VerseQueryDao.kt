package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.TopicResEntity

/**
 * Suspending queries over TopicResEntity rows.
 */
interface VerseQueryDao {

    suspend fun findPlan(): List<TopicResEntity>

    suspend fun queryVerses(entities: List<TopicResEntity>)

    /**
     * Deletes every topic row whose id appears in ids.
     */
    suspend fun deleteVerses(ids: ArrayList<String>)
}
