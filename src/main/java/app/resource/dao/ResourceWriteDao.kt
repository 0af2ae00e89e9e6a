/*
 * Declares suspending operations on PlanResEntity rows; five of them return a List<PlanResEntity>,
 * while insertList and deleteAll return nothing.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity

interface ResourceWriteDao {

    suspend fun findAll(): List<PlanResEntity>

    suspend fun insertList(list: List<PlanResEntity>)

    suspend fun updateText(content: String): List<PlanResEntity>

    suspend fun updateMeta(id: String): List<PlanResEntity>

    suspend fun insertOne(): List<PlanResEntity>

    /**
     * Takes the ids of the PlanResEntity rows to delete.
     */
    suspend fun deleteAll(ids: List<String>)

    suspend fun deleteIds(ids: ArrayList<String>): List<PlanResEntity>
}
