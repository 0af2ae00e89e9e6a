/*
 * Declares suspending operations over ImgCacheEntity records: lookup by id, bulk insert and
 * delete, loading a day plan, and random selections filtered by type and capped by limit, plus
 * insertPlans taking ids.
 */
package imgcache

import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity

interface ResourceDao {
    suspend fun loadDayPlan(): List<ImgCacheEntity>
    suspend fun findImgCacheById(id: String): ImgCacheEntity?
    suspend fun deleteImgCaches(ids: List<String>)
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

    suspend fun insertPlans(ids: ArrayList<String>): List<String>
}
