package app.imgres

import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import java.io.File

/**
 * Images shipped with the app and the files downloaded images are kept in.
 */
class ImgResManager {
    /** Image id to the drawable of an image shipped with the app. */
    val allImages = mutableMapOf<String, Int>()

    /** A downloaded image is kept as files/img/{hash}. */
    fun getLocalPath(entity: ImgCacheEntity): String = File(Utils.getApp().filesDir, "img/" + entity.hash).path

    companion object {
        @JvmStatic
        fun isLocalImage(entity: ImgCacheEntity): Boolean = ResManager.imgManager.allImages.containsKey(entity.id)
    }
}
