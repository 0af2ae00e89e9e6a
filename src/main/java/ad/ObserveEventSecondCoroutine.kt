/*
 * Collects UserPresentEvent by class name; isLatest chooses collectEvent over collectStickyEvent,
 * and isSticky is forwarded in both branches.
 */
package ad

import event.EventMode
import com.dravelin.bibledailyverse.app.core.UserPresentEvent
import viewmodel.SharedViewModelStore

/**
 * 从事件 ViewModel 收集 UserPresentEvent 事件（屏幕解锁）
 */
suspend fun ObserveEventSecondCoroutine(
    eventOptions: EventMode,
    eventHandler: (Any) -> Unit
) {
    // With no event view model, returns at once without collecting.
    SharedViewModelStore.getEventViewModel()?.let { eventViewModel ->
        if (eventOptions.isLatest) {
            eventViewModel.collectEvent(UserPresentEvent::class.java.name, eventOptions.isSticky, eventHandler)
        } else {
            eventViewModel.collectStickyEvent(UserPresentEvent::class.java.name, eventOptions.isSticky, eventHandler)
        }
    }

}
