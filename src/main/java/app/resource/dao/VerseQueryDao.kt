package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity

/**
 * Suspending queries over PlanResEntity and VerseNightResEntity rows.
 */
interface VerseQueryDao {

    suspend fun findPlan(): PlanResEntity?

    suspend fun queryVerses(ids: List<String>): List<VerseNightResEntity>

    /**
     * Deletes every verse row whose id appears in ids.
     */
    suspend fun deleteVerses(ids: ArrayList<String>)
}
