package app.imgres

/**
 * Holds the image resource manager. So far only the part ImgCacheEntity reads is here; the sync
 * side (syncImages, updateLanguage, fillJob, ...) is still missing.
 */
object ResManager {
    val imgManager = ImgResManager()
}
