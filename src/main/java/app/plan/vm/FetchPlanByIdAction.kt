/*
 * Wraps the DAO's updateText result for one plan id in a list, which is empty when that result is
 * null.
 */
package app.plan.vm

import app.resource.dao.ResourceWriteDao

class FetchPlanByIdAction(
    private val planId: String,
) {
    suspend fun invoke(planResourceDao: ResourceWriteDao) = listOfNotNull(planResourceDao.updateText(planId))
}
