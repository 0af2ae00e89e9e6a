/*
 * Maps each emitted entity list to category items: finished ids go to the resource plan DAO's
 * deleteIds, whose returned items are converted, null conversions dropped, and emitted as one
 * list.
 */
package app.plan.vm

import app.plan.res.PlanCategoryItem
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlanListFlow2(
    private val upstream: Flow<List<PlanEntity>>,
) : Flow<List<PlanCategoryItem>> {

    override suspend fun collect(collector: FlowCollector<List<PlanCategoryItem>>) {
        upstream.collect(object : FlowCollector<List<PlanEntity>> {
            // parse() runs on every entity in the list, not just the kept ones, because it is
            // called before isAllFinished inside the filter.
            override suspend fun emit(value: List<PlanEntity>) {
                // Only finished plans are kept, each linked back to its resource item
                val planEntities = value.filter { it.parse(); it.isAllFinished() }
                (ResDB.getInstance() as ResDB_Impl).planDao.value.deleteIds(ArrayList(planEntities.map { it.id }))
                    .mapNotNull { item -> PlanVm.convert2PlanCategoryItem(item)?.also { it.planEntity = planEntities.find { item1 -> it.id == item1.id } } }
                    .also { collector.emit(it) }
            }
        })
    }
}
