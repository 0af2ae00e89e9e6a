/*
 * Routes each item of the response's "data" array by its "module_name" to the matching
 * ResourceSyncer's collectItem. Then it runs every syncer's parseDeferCoroutine job on the IO
 * dispatcher and waits for all of them. Afterwards, each syncer's upserts and deletedIds, which
 * persist across calls, decide whether that syncer gets an event, and the version read from the
 * last item is saved under normalizedType.
 */
package app.imgres

import android.os.SystemClock
import viewmodel.SharedViewModelStore
import event.EventMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONObject
import app.core.ValueHolder

/**
 * Parses a resource response, lets every [ResourceSyncer] process its part in parallel,
 * posts an event for each syncer that changed and stores the last version.
 */
internal fun handleRespCoroutine(
    resStr: String,
    normalizedType: String,
): suspend CoroutineScope.() -> Unit = block@{
    SystemClock.elapsedRealtime()
    val list = JSONObject(resStr).getJSONArray("data")
    // An empty array returns before any syncer is touched, so no event is posted and the saved
    // version stays as it was.
    if (list.length() == 0) {
        return@block
    }
    val max = list.length()
    var maxVersion = -1L
    ResourceSyncer.SYNCERS.forEach { syncer ->
        syncer.upserts.clear()
        syncer.deletedIds.clear()
    }
    for (idx in 0 until max) {
        val item = list.getJSONObject(idx)
        val moduleName = item.getString("module_name")
        // Only the last item's version is kept; for example, versions 3, 9, 7 in that order store
        // 7.
        if (idx == max - 1) {
            maxVersion = item.getLong("version")
        }

        // An item with an unknown module or a parse error is skipped.
        runCatching {
            ResourceSyncer.SYNCERS.first { syncer -> syncer.type.value == moduleName }
                .collectItem(item)
        }.onFailure {
        }
    }
    // This is reached when the last item's version is negative; a missing version has already
    // thrown from getLong.
    if (maxVersion < 0) {
        throw Exception("parse fail lastVersion < 0")
    }
    val deferList = ResourceSyncer.SYNCERS.map { syncer ->
        async(Dispatchers.IO, block = parseDeferCoroutine(syncer))
    }
    awaitAll(*deferList.toTypedArray())

    ResourceSyncer.SYNCERS.forEach { syncer ->
        if (syncer.upserts.isNotEmpty() || syncer.deletedIds.isNotEmpty()) {
            val event = ValueHolder(syncer.type)
            val mode = EventMode.Common
            val bus = SharedViewModelStore.getEventViewModel()
            if (bus != null) {
                val name = ValueHolder::class.java.name
                if (mode.isLatest) {
                    bus.postStickyEvent(mode.isSticky, name, event)
                } else {
                    bus.postEvent(mode.isSticky, name, event)
                }
            }
            syncer.upserts.clear()
            syncer.deletedIds.clear()
        }
    }
    ResManager.getVersion(normalizedType)
    // The version is saved only after every syncer job has finished and the events are posted.
    ResManager.saveVersion(maxVersion, normalizedType)
}
