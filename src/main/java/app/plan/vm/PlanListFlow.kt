/*
 * Wraps a flow of saved plan entities so each collection sends every list through
 * PlanListCollector and emits converted plan category items to the caller.
 */
package app.plan.vm

import app.plan.res.PlanCategoryItem
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlanListFlow(private val ff: Flow<List<PlanEntity>>) :
    Flow<List<PlanCategoryItem>> {
    override suspend fun collect(collector: FlowCollector<List<PlanCategoryItem>>) {
        ff.collect(PlanListCollector(collector))
    }
}
