/*
 * Records reading progress for one plan day and saves it. Nothing happens when no plan with that
 * id exists.
 */
package app.plan.res

import app.plan.dao.PlanDao
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlin.math.max

suspend fun updatePlan(
    repository: PlanDao,
    id: String,
    day: Int,
    cur: Int,
    all: Int
) {
    repository.getById(id)?.let { planEntity ->
        planEntity.parse()
        if (planEntity.finish[day] == null) {
            planEntity.finish[day] = PlanEntity.Progress(cur, all)
        }
        planEntity.finish[day]?.run {
            // Progress never goes backwards: a stored cur of 5 stays 5 when called with cur 3,
            // while all is always overwritten.
            this.cur = max(cur, this.cur)
            this.all = all
            if (this.cur >= this.all) {
                planEntity.lastFinishTime = System.currentTimeMillis()
            }
        }
        planEntity.map2FinishData()
        repository.insert(planEntity)
    }
}
