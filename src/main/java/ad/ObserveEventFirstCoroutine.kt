/*
 * Collects NeedUpdatePushEvent by class name; isLatest picks plain collection over sticky
 * collection, and isSticky is passed through either way.
 */
package ad

import event.EventMode
import app.core.NeedUpdatePushEvent
import viewmodel.SharedViewModelStore

/**
 * 从事件 ViewModel 收集 NeedUpdatePushEvent 事件（推送已发出）
 */
suspend fun ObserveEventFirstCoroutine(
    eventOptions: EventMode, eventHandler: (Any) -> Unit
) {
    // With no event view model, returns at once without collecting.
    SharedViewModelStore.getEventViewModel()?.let { eventViewModel ->
        if (eventOptions.isLatest) {
            eventViewModel.collectEvent(NeedUpdatePushEvent::class.java.name, eventOptions.isSticky, eventHandler)
        } else {
            eventViewModel.collectStickyEvent(NeedUpdatePushEvent::class.java.name, eventOptions.isSticky, eventHandler)
        }
    }

}
