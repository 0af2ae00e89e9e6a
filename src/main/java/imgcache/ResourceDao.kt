package imgcache

import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity

/**
 * Suspend data access for cached images and plan resources. The image finders take a type filter
 * and a cap on how many rows come back.
 */
interface ResourceDao {
    suspend fun loadDayPlan()
    suspend fun findImgCacheById(id: String): ImgCacheEntity?
    suspend fun findImgCachesByIds(ids: List<String>): List<ImgCacheEntity>
    suspend fun insertImgCaches(caches: List<ImgCacheEntity>)
    suspend fun findRandomCachedImgs(
        type: String,
        limit: Int
    ): List<ImgCacheEntity>

    suspend fun findRandomUncachedImgs(
        type: String,
        limit: Int
    ): List<ImgCacheEntity>

    suspend fun findUnusedImgs(
        type: String,
        limit: Int
    ): List<ImgCacheEntity>

    suspend fun insertPlans(plans: ArrayList<PlanResEntity>)
}
