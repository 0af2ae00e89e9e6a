package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Waits in steps: the ad splash wait, the native ad's show timeout and the close countdown.
 */
object AdTimeoutHelper {

    /**
     * Asks done(remaining) first with totalMs, then after every stepMs with the time left
     * (3000, 2000, 1000, 0 for 3000 in steps of 1000), until it answers true.
     */
    suspend fun waitFor(scope: CoroutineScope, totalMs: Long, stepMs: Long, done: (Long) -> Boolean) {
        var remaining = totalMs
        while (scope.isActive && !done(remaining)) {
            delay(stepMs)
            remaining -= stepMs
        }
    }

    /** Polls cond every stepMs until it holds. */
    suspend fun awaitCondition(scope: CoroutineScope, context: CoroutineContext?, stepMs: Long, cond: () -> Boolean) {
        while (scope.isActive && !cond()) {
            delay(stepMs)
        }
    }

    /** Runs tick(elapsed) every periodMs until it answers true or the job is cancelled. */
    fun launchTimer(scope: CoroutineScope, context: CoroutineContext?, periodMs: Long, tick: suspend (Long) -> Boolean): Job =
        scope.launch(context ?: EmptyCoroutineContext) {
            var elapsed = 0L
            while (isActive && !tick(elapsed)) {
                delay(periodMs)
                elapsed += periodMs
            }
        }
}
