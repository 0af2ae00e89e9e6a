/*
 * Packages one DAO call as a suspend invoke operator, so calling it returns the list from
 * insertOne.
 */
package app.plan.vm

import app.resource.dao.ResourceWriteDao
import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity

internal class RandomPlanByNumberLambda() {
    suspend operator fun invoke(resourceWriteDao: ResourceWriteDao): List<PlanResEntity> {
       return resourceWriteDao.insertOne()
    }
}
