package app.resource.dao

import com.dravelin.bibledailyverse.plan.db.PlanEntity

/**
 * Suspending DAO, so every method must be called from a coroutine.
 */
interface ResourceWriteDao {

    suspend fun findAll(): List<ResourceEntity>

    suspend fun insertList(population: List<ResourceEntity>)

    suspend fun updateText(text: String)

    suspend fun updateMeta(iconUrl: String)

    suspend fun insertOne()

    /**
     * Takes PlanEntity values, not ResourceEntity.
     */
    suspend fun deleteAll(planEntities: List<PlanEntity>)

    suspend fun deleteIds(ids: ArrayList<String>)
}
