/*
 * Supplies the plan DAO to code that needs plan persistence.
 */
package app.plan.res

import app.plan.dao.PlanDao

interface PlanRepositoryProvider {
    fun getPlanDao(): PlanDao
}
