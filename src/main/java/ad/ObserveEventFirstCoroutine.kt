package ad

import event.EventMode
import app.core.FirstEvent
import viewmodel.SharedViewModelStore

/**
 * 从事件 ViewModel 收集 FirstEvent 事件
 */
suspend fun ObserveEventFirstCoroutine(
    eventOptions: EventMode, eventHandler: (Any) -> Unit
) {
    // Returns without collecting when no event view model is available.
    SharedViewModelStore.getEventViewModel()?.let { eventViewModel ->
        if (eventOptions.isLatest) {
            eventViewModel.collectEvent(FirstEvent::class.java.name, eventOptions.isSticky, eventHandler)
        } else {
            eventViewModel.collectStickyEvent(FirstEvent::class.java.name, eventOptions.isSticky, eventHandler)
        }
    }

}
