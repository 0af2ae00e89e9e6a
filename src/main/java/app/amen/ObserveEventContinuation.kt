/*
 * Suspends while collecting ValueHolder events from the shared EventViewModel and passes each
 * event to eventConsumer. It does nothing when no event view model is available.
 */
package app.amen

import app.core.ValueHolder
import event.EventMode
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore

suspend fun EventMode.observeEvent(eventConsumer: (ValueHolder) -> Unit) {
    val eventViewModel = SharedViewModelStore.getEventViewModel() as EventViewModel?
    if (eventViewModel != null) {
        // isLatest picks collectEvent and otherwise collectStickyEvent; isSticky is passed through
        // in both cases.
        if (isLatest) {
            eventViewModel.collectEvent(
                ValueHolder::class.java.name, isSticky, eventConsumer
            )
        } else {
            eventViewModel.collectStickyEvent(
                ValueHolder::class.java.name,
                isSticky, eventConsumer
            )
        }
    }
}
