package app.plan.vm

import app.resource.dao.ResourceWriteDao

class PlanByTypeAction(
    private val type: String,
) {
    /**
     * Returns the updateText (by category) result for type unchanged, with no null handling here.
     */
    suspend fun invoke(planResourceDao: ResourceWriteDao) = planResourceDao.updateText(type)
}
