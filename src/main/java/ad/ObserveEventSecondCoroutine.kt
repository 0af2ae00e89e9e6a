package ad

import event.EventMode
import app.core.SecondEvent
import viewmodel.SharedViewModelStore

/**
 * 从事件 ViewModel 收集 SecondEvent 事件
 */
suspend fun ObserveEventSecondCoroutine(
    eventOptions: EventMode,
    eventHandler: (Any) -> Unit
) {
    // Returns without collecting when no event view model is available.
    SharedViewModelStore.getEventViewModel()?.let { eventViewModel ->
        if (eventOptions.isLatest) {
            eventViewModel.collectEvent(SecondEvent::class.java.name, eventOptions.isSticky, eventHandler)
        } else {
            eventViewModel.collectStickyEvent(SecondEvent::class.java.name, eventOptions.isSticky, eventHandler)
        }
    }

}
