/*
 * Keeps the view model's plan state in step with stored plans: every emission of the repository's
 * plans rebuilds the category-grouped item map from the resource database.
 */
package app.plan.vm

import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class FetchPlanDataAction(
    private val vm: PlanVm,
) {
    suspend fun invoke() {
        // Entities are keyed by id so each resource item gets its parsed entity, or null when none
        // is stored; items whose conversion returns null are dropped.
        PlanVm.getRepository().planDao().observeAll()
            .map { planEntities ->
                val planMap = planEntities.associateBy { planEntity -> planEntity.id }
                (ResDB.getInstance() as ResDB_Impl).planDao.value.findAll()
                    .mapNotNull { item -> PlanVm.convert2PlanCategoryItem(item) }
                    .onEach { it.planEntity = planMap[it.id]?.apply { parse() } }
                    .groupBy { it.category }
            }
            .collectLatest { vm.planState.value = it }
    }
}
