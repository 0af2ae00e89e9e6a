/*
 * Event bus built on MutableSharedFlow, with one flow per event name, created on first use and
 * shared by every poster and observer of that name. post emits on the channel's scope. observe
 * collects in the owner's lifecycle scope, gated by minState, and hands each event to the given
 * dispatcher.
 */
package event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import eventflow.launchWhenStateCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * One flow per event name. A sticky channel replays the last event to new observers; a latest
 * channel keeps only the newest event for a slow observer.
 */
open class EventChannel(private val scope: CoroutineScope, sticky: Boolean, latest: Boolean) {
    private val replay = if (sticky) 1 else 0
    /**
     * Without latest the buffer is Int.MAX_VALUE minus replay, so replay plus buffer totals
     * exactly Int.MAX_VALUE and emit practically never suspends.
     */
    private val buffer = if (latest) 1 else Int.MAX_VALUE - replay
    private val overflow = if (latest) BufferOverflow.DROP_OLDEST else BufferOverflow.SUSPEND
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    /**
     * getOrPut on a ConcurrentHashMap goes through putIfAbsent, so concurrent first calls for one
     * name end up sharing one flow.
     */
    private fun flow(eventName: String) =
        flows.getOrPut(eventName) { MutableSharedFlow(replay, buffer, overflow) }

    fun observe(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        onReceived: (Any?) -> Unit
    ) = owner.lifecycleScope.launch(block = launchWhenStateCoroutine(owner, minState) {
        // Each event gets its own child coroutine, so a slow handler doesn't hold up the
        // collector, and handlers may finish out of order.
        flow(eventName).collect { launch(dispatcher) { onReceived(it) } }
    })

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> collect(eventName: String, onReceived: (T) -> Unit) {
        flow(eventName).collect { onReceived(it as T) }
    }

    fun post(value: Any, eventName: String) = scope.launch { flow(eventName).emit(value) }
}

class LiveEventChannel(scope: CoroutineScope) : EventChannel(scope, sticky = true, latest = false)

class StickyEventChannel(scope: CoroutineScope) : EventChannel(scope, sticky = false, latest = false)

class FlowEventChannel(scope: CoroutineScope) : EventChannel(scope, sticky = false, latest = true)

class StickyFlowChannel(scope: CoroutineScope) : EventChannel(scope, sticky = true, latest = true)
