package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Every interval ms calls block with the time waited so far, until it returns true. */
fun CoroutineScope.start(context: CoroutineContext?, interval: Long, block: (Long) -> Boolean): Job =
    launch(context ?: EmptyCoroutineContext) {
        var waited = 0L
        while (isActive) {
            delay(interval)
            waited += interval
            if (block(waited)) break
        }
    }
