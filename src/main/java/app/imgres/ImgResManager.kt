package app.imgres

import app.scope.AppScope
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiServiceHolder

/**
 * Images shipped with the app and the files downloaded images are kept in.
 */
class ImgResManager {
    /** Image id to the drawable of an image shipped with the app. */
    val allImages = mutableMapOf<String, Int>()

    /** The running download of queued images, if any. */
    var fillJob: Job? = null

    private val cacheDao get() = DatabaseHolder.instance.getImgCacheDao()

    /** A downloaded image is kept as files/img/{hash}. */
    fun getLocalPath(entity: ImgCacheEntity): String = File(Utils.getApp().filesDir, "img/" + entity.hash).path

    /** Adds the images that have no ImgCacheEntity row yet; true when one was added. */
    suspend fun queue(images: List<ImagesResEntity>): Boolean {
        val known = cacheDao.insertPlans(ArrayList(images.map { it.id })).toSet()
        val added = images.filter { it.id !in known }
            .map { ImgCacheEntity(it.id, it.type, it.url, it.hash, System.currentTimeMillis()) }
        if (added.isNotEmpty()) cacheDao.insertImgCaches(added)
        return added.isNotEmpty()
    }

    /** Downloads the queued images not cached yet, one after another, after any download that runs. */
    fun launchFillCachePool() {
        val previous = fillJob
        fillJob = AppScope.launch(Dispatchers.IO) {
            previous?.join()
            for (entity in cacheDao.loadDayPlan().filter { !it.cached && !isLocalImage(it) }) {
                val response = runCatching { ApiServiceHolder.instance.api.apiService!!.downloadResource(entity.realImg as String) }.getOrNull()
                val body = response?.body() ?: continue
                val file = File(getLocalPath(entity))
                file.parentFile?.mkdirs()
                file.outputStream().use { body.byteStream().copyTo(it) }
                entity.cached = true
                cacheDao.insertImgCaches(listOf(entity))
            }
        }
    }

    /** A cached image of type that is not used yet, else any cached one of type, or null. */
    suspend fun findById(type: String): ImgCacheEntity? =
        cacheDao.findUnusedImgs(type, 1).firstOrNull() ?: cacheDao.findRandomCachedImgs(type, 1).firstOrNull()

    /** Stores the given rows again (e.g. after marking them used). */
    suspend fun findImgCachesByIds(entities: List<ImgCacheEntity>) = cacheDao.insertImgCaches(entities)

    companion object {
        @JvmStatic
        fun isLocalImage(entity: ImgCacheEntity): Boolean = ResManager.imgManager.allImages.containsKey(entity.id)
    }
}
