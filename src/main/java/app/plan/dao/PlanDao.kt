/*
 * Declares the plan table's access contract: one-shot suspend reads, Flow observers that re-emit
 * on change, reads and deletes by id list, and vararg insert and delete.
 */
package app.plan.dao

import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.flow.Flow

interface PlanDao {
    suspend fun getAll(): List<PlanEntity>

    fun observeAll(): Flow<List<PlanEntity>>

    fun observeById(planId: String): Flow<PlanEntity?>

    suspend fun getByIds(ids: ArrayList<String>): List<PlanEntity>

    suspend fun getById(id: String): PlanEntity?

    suspend fun insert(vararg entities: PlanEntity)

    suspend fun deleteByIds(ids: ArrayList<String>)

    suspend fun delete(vararg entities: PlanEntity)
}
