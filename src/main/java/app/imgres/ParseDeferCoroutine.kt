package app.imgres

import kotlinx.coroutines.CoroutineScope

/** Work of one deferred job started while a resource response is handled. */
internal fun parseDeferCoroutine(item: ResourceSyncer<*>): suspend CoroutineScope.() -> Unit = {
    item.type.value

    val result = item.syncAndCount()

    if (result.first <= 0) {
        // This value is discarded. The job's only effect is syncAndCount().
        result.second
    }
}
