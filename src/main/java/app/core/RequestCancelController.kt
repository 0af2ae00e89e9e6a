/*
 * Pauses background image cache filling while bound and resumes it on release. onInit cancels
 * ResManager's active fill job. onRelease relaunches the fill pool only if ResManager.updated is
 * set.
 */
package app.core

import app.ids.ModuleBinder
import app.imgres.ResManager

object RequestCancelController : ModuleBinder<BibleRepository>() {

    override fun onInit() {
        val imgManager = ResManager.imgManager
        val fillJob = imgManager.fillJob
        // A null or already finished job is left alone.
        if (fillJob != null) {
            if (fillJob.isActive) {
                imgManager.fillJob?.cancel(null)
            }
        }
    }

    override fun onRelease() {
        if (ResManager.updated) {
            ResManager.imgManager.launchFillCachePool()
        }
    }
}
