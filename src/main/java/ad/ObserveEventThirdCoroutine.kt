/*
 * Collects AdEvent by class name; isLatest selects collectEvent over collectStickyEvent, and
 * isSticky is forwarded either way.
 */
package ad

import event.EventMode
import app.core.AdEvent
import viewmodel.SharedViewModelStore

/**
 * 从事件 ViewModel 收集 AdEvent 事件
 */
suspend fun ObserveEventThirdCoroutine(
    eventOptions: EventMode,
    eventHandler: (Any) -> Unit
) {
    // With no event view model, nothing is collected.
    SharedViewModelStore.getEventViewModel()?.let { eventViewModel ->
        if (eventOptions.isLatest) {
            eventViewModel.collectEvent(AdEvent::class.java.name, eventOptions.isSticky, eventHandler)
        } else {
            eventViewModel.collectStickyEvent(AdEvent::class.java.name, eventOptions.isSticky, eventHandler)
        }
    }

}
