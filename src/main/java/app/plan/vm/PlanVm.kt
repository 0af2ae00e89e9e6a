/*
 * Holds the plan screen's state and builds plan category items from resource rows, joined with the
 * user's saved progress from the repository. fetchPlanData delegates to an action object, and
 * queryByType passes one into queryByRes. findPlan, queryByType and getToadyRandomPushPlan all go
 * through queryByRes, which converts rows with convert2PlanCategoryItem and attaches matching
 * PlanEntity rows by id. startPlan stores a new entity asynchronously.
 */
package app.plan.vm

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.plan.res.DayPlan
import app.plan.res.PlanCategoryItem
import app.plan.res.PlanRepository
import app.resource.dao.ResourceWriteDao
import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.random.Random

class PlanVm() : BaseViewModel() {
    /**
     * Null until a value is assigned; holds lists of plan items grouped under string keys.
     */
    val planState = MutableStateFlow<Map<String, List<PlanCategoryItem>>?>(null)

    suspend fun fetchPlanData() = FetchPlanDataAction(this).invoke()

    suspend fun queryByType(type: String) = queryByRes(withPlanned = false) { PlanByTypeAction(type).invoke(it) }


    suspend fun findPlan(id: String?): PlanCategoryItem? {
        // Null or blank ids return null without querying either database.
        if (id.isNullOrBlank()) return null
        // Only the first converted item is returned, so the result is null when updateMeta yields
        // no row that passes conversion.
        return queryByRes(withPlanned = false) {
            it.updateMeta(id)
        }.firstOrNull()
    }

    fun startPlan(planEntity: PlanEntity) {
        viewModelScope.launch {
            // Runs on viewModelScope, so startPlan returns before the insert completes, and the
            // insert may not finish if the view model is cleared.
            getRepository().planDao().insert(planEntity)
        }
    }

    companion object {
        private val repositoryLazy: Lazy<PlanRepository> = lazy { PlanRepository }
        fun getRepository(): PlanRepository {
            return repositoryLazy.value
        }

        suspend fun convert2PlanCategoryItem(resEntity: PlanResEntity): PlanCategoryItem? {
            val arrayList = ArrayList<DayPlan>()
            val dayList = resEntity.dayPlans
            // Day numbers are 1-based: the third entry of dayPlans becomes DayPlan(day = 3, ...).
            dayList.forEachIndexed { index, dayContent ->
                arrayList.add(DayPlan(day = index + 1, dayContent))
            }
            val dayList1 = arrayList.toList()
            val id = resEntity.id
            val category = resEntity.category
            val info = resEntity.info
            val title = resEntity.title
            val imageUrl = "https://cdn.example/" + resEntity.imageUrl
            val planCategoryItem =
                PlanCategoryItem(id, category, dayList1, info, title, imageUrl)
            // A row missing any required text or having no days yields null, which queryByRes
            // drops through mapNotNull. The raw imageUrl is checked because the prefixed one is
            // never empty.
            if (id.isEmpty() || category.isEmpty() || dayList1.isEmpty() || info.isEmpty() || title.isEmpty() || resEntity.imageUrl.isEmpty()) {
                return null
            } else {
                // parse() runs only on items that passed the check.
                planCategoryItem.parse()
            }
            return planCategoryItem
        }

        // The flag is true when some started plan still has today's reading left.
        suspend fun getToadyRandomPushPlan(): Pair<Boolean, List<PlanCategoryItem>> {
            val queryByRes = queryByRes(withPlanned = true) {
                it.findAll()
            }
            // Keeps items whose saved plan is not fully finished and not finished today. Items
            // without a saved plan are dropped because null is not equal to false.
            val needNotifyList = queryByRes.filter {
                it.planEntity?.isAllFinished() == false
            }.filter { it.planEntity?.isTodayFinish() == false }
            // With nothing pending, every converted item is still returned, shuffled, with the
            // flag false.
            if (needNotifyList.isEmpty()) {
                return false to queryByRes.shuffled(Random)
            }
            return true to needNotifyList.shuffled(Random)
        }

        // Converts the resource plans and attaches the user's saved progress to each of them.
        private suspend fun queryByRes(
            withPlanned: Boolean,
            queryAsyncFunc: suspend (ResourceWriteDao) -> List<PlanResEntity>
        ): List<PlanCategoryItem> {
            val resDb = ResDB.getInstance()
            val planDao = (resDb as ResDB_Impl).planDao.value
            val planList = queryAsyncFunc(planDao)
            val needRecommendPlans = planList.mapNotNull {
                convert2PlanCategoryItem(it)
            }

            // False fetches saved entities only for these ids; true fetches all saved entities.
            // Both are then matched by id.
            val list = if (!withPlanned) {
                val ids = needRecommendPlans.map { it.id }
                getRepository().planDao().getByIds(ArrayList(ids))
            } else {
                getRepository().planDao().getAll()
            }
            needRecommendPlans.forEach {
                val firstOrNull = list.firstOrNull { an ->
                    an.id == it.id
                }
                // A matched entity is parsed before being attached; items without a match get
                // planEntity null.
                firstOrNull?.parse()
                it.planEntity = firstOrNull
            }
            return needRecommendPlans
        }
    }
}
