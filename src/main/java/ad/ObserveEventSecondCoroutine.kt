package ad

import app.config.AppConfig
import app.core.SecondEvent
import app.plan.dao.MultiFunction
import viewmodel.SharedViewModelStore

/**
 * 从事件 ViewModel 收集 SecondEvent 事件
 */
suspend fun ObserveEventSecondCoroutine(
    eventOptions: AppConfig,
    eventHandler: MultiFunction
) {
    // Returns without collecting when no event view model is available.
    SharedViewModelStore.instance.getEventViewModel()?.let { eventViewModel ->
        if (eventOptions.isLatest) {
            eventViewModel.collectEvent(SecondEvent::class.java.name, eventOptions.isSticky, eventHandler)
        } else {
            eventViewModel.collectStickyEvent(SecondEvent::class.java.name, eventOptions.isSticky, eventHandler)
        }
    }

}
