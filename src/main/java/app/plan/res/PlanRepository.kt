package app.plan.res

import app.plan.dao.PlanDao
import app.plan.vm.PlanListFlow
import app.plan.vm.PlanVm
import app.plan.vm.RandomPlanByNumberLambda
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import kotlinx.coroutines.flow.Flow

/**
 * The user's plans (PlanEntity rows of the host's DefDB) joined with the plan contents of ResDB.
 */
object PlanRepository {

    fun planDao(): PlanDao = PlanModule.moduleBinder.getBibleDb().getPlanDao()

    /** Started plans that still have a day to show (unfinished, or finished today). */
    fun observeMyPlans(): Flow<List<PlanCategoryItem>> = PlanListFlow(planDao().observeAll())

    /** Plans of ResDB in id order, for users without a plan of their own. */
    suspend fun getRecommendPlans(): List<PlanCategoryItem> =
        RandomPlanByNumberLambda()((ResDB.getInstance() as ResDB_Impl).planDao.value)
            .mapNotNull { PlanVm.convert2PlanCategoryItem(it) }
}
