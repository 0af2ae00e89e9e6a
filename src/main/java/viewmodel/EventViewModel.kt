/*
 * Routes named events through four channels, choosing one by the isFlow flag. observeStickyEvent
 * and collectStickyEvent read liveEvents when isFlow is true and stickyEvents otherwise, and
 * postEvent writes to those same two channels. observeEvent and collectEvent read stickyFlowEvents
 * or flowEvents, the channels postStickyEvent writes to. A post reaches only observers of the
 * matching pair with the same isFlow value and event name.
 */
package viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import event.FlowEventChannel
import event.LiveEventChannel
import event.StickyEventChannel
import event.StickyFlowChannel

import kotlinx.coroutines.MainCoroutineDispatcher

class EventViewModel : ViewModel() {
    /**
     * Each channel runs in viewModelScope, so its coroutines are cancelled when the store holding
     * this view model is cleared.
     */
    val liveEvents = LiveEventChannel(viewModelScope)

    val stickyEvents = StickyEventChannel(viewModelScope)
    val flowEvents = FlowEventChannel(viewModelScope)
    val stickyFlowEvents = StickyFlowChannel(viewModelScope)

    fun observeStickyEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: MainCoroutineDispatcher,
        isFlow: Boolean,
        onReceived: (Any?) -> Unit
    ) = when {
        isFlow -> liveEvents.observe(owner, eventName, minState, dispatcher, onReceived)
        else -> stickyEvents.observe(owner, eventName, minState, dispatcher, onReceived)
    }

    fun observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: MainCoroutineDispatcher,
        isFlow: Boolean,
        onReceived: (Any?) -> Unit
    ) = when {
        isFlow -> stickyFlowEvents.observe(owner, eventName, minState, dispatcher, onReceived)
        else -> flowEvents.observe(owner, eventName, minState, dispatcher, onReceived)
    }

    suspend fun <T> collectEvent(
        eventName: String,
        isFlow: Boolean,
        onReceived: (T) -> Unit
    ) = when {
        isFlow -> stickyFlowEvents.collect(eventName, onReceived)
        else -> flowEvents.collect(eventName, onReceived)
    }

    suspend fun <T> collectStickyEvent(
        eventName: String,
        isFlow: Boolean,
        onReceived: (T) -> Unit
    ) = when {
        isFlow -> liveEvents.collect(eventName, onReceived)
        else -> stickyEvents.collect(eventName, onReceived)
    }

    /**
     * With isFlow true, the value reaches only listeners registered with isFlow true through
     * observeStickyEvent or collectStickyEvent.
     */
    fun postEvent(
        isFlow: Boolean,
        eventName: String,
        value: Any
    ) = when {
        isFlow -> liveEvents.post(value, eventName)
        else -> stickyEvents.post(value, eventName)
    }

    /**
     * The value lands in the channels that observeEvent and collectEvent read, not the ones the
     * sticky observers use.
     */
    fun postStickyEvent(
        isFlow: Boolean,
        eventName: String,
        value: Any
    ) = when {
        isFlow -> stickyFlowEvents.post(value, eventName)
        else -> flowEvents.post(value, eventName)
    }
}
