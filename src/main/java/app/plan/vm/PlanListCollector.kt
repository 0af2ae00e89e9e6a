/*
 * Turns each list of saved plan entities into plan category items. Each entity is parsed, and
 * their ids go to the resource DAO's deleteIds. Every returned resource row is converted and
 * paired with the saved entity of the same id. Only items whose getLatestDay() is non-null are
 * emitted downstream.
 */
package app.plan.vm

import app.plan.res.PlanCategoryItem
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.flow.FlowCollector

class PlanListCollector(private val ff: FlowCollector<List<PlanCategoryItem>>) :
    FlowCollector<List<PlanEntity>> {
    override suspend fun emit(value: List<PlanEntity>) {
        val ids = value.map {
            it.parse()
            it.id
        }
        val deleteIds = (ResDB.getInstance() as ResDB_Impl).planDao.value.deleteIds(ArrayList(ids))
        val fc = mutableListOf<PlanCategoryItem>()
        deleteIds.forEach { planResEntity ->
            val planCategory = PlanVm.convert2PlanCategoryItem(planResEntity)
            // Rows with no saved entity of the same id get planEntity set to null; rows that fail
            // conversion are skipped.
            planCategory?.planEntity = value.firstOrNull { an ->
                an.id == planCategory?.id
            }
            planCategory?.let { fc.add(it) }
        }
        val filter = fc.filter {
            it.getLatestDay() != null
        }
        ff.emit(filter)
    }
}
