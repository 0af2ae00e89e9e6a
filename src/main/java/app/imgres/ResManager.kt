package app.imgres

import app.core.AppPrefs
import app.net.RetryPolicy
import com.blankj.utilcode.util.GsonUtils
import com.dravelin.bibledailyverse.framework.network.ResourceReq
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import kotlinx.coroutines.coroutineScope
import network.ApiServiceHolder
import okhttp3.ResponseBody

/**
 * Content sync: the version of each language's content, the incremental update of ResDB from
 * /dynamicModule/incrementalAll, and the image cache.
 */
object ResManager {
    val imgManager = ImgResManager()

    /** Set when new images were queued; RequestCancelController then refills the image pool. */
    @Volatile
    var updated = false

    /** The content version of lang that ResDB holds; 0 when none is stored. */
    fun getVersion(lang: String): Long = AppPrefs.resVersions?.get(lang) ?: 0L

    fun saveVersion(version: Long, lang: String) {
        val versions = AppPrefs.resVersions.orEmpty() + (lang to version)
        AppPrefs.resVersions = versions
        AppPrefs.resVersionJson = GsonUtils.getGson().toJson(versions)
    }

    /** Fetches the rows of lang newer than its version and applies them to ResDB; failures are dropped. */
    suspend fun updateLanguage(lang: String) {
        val result = ApiServiceHolder.instance.api.handleRequest(RetryPolicy()) {
            fetchIncrementalResources(ResourceReq(getVersion(lang), lang))
        }
        val body = result.value as ResponseBody? ?: return
        runCatching { coroutineScope { handleRespCoroutine(body.string(), lang).invoke(this) } }
        syncImages()
    }

    /** Queues the content images (ImagesResEntity) that the image cache does not hold yet. */
    suspend fun syncImages() {
        val types = ResourceCategory.values().map { it.value }
        val images = runCatching { (ResDB.getInstance() as ResDB_Impl).imagesDao.value.updateGospelPsalms(types) }.getOrNull() ?: return
        if (imgManager.queue(images)) {
            updated = true
            imgManager.launchFillCachePool()
        }
    }
}
