package ad

import app.config.AppConfig
import app.core.FirstEvent
import resource.ResourceHandler
import viewmodel.SharedViewModelStore

/**
 * 从事件 ViewModel 收集 FirstEvent 事件
 */
suspend fun ObserveEventFirstCoroutine(
    eventOptions: AppConfig, eventHandler: ResourceHandler
) {
    // Returns without collecting when no event view model is available.
    SharedViewModelStore.instance.getEventViewModel()?.let { eventViewModel ->
        if (eventOptions.isLatest) {
            eventViewModel.collectEvent(FirstEvent::class.java.name, eventOptions.isSticky, eventHandler)
        } else {
            eventViewModel.collectStickyEvent(FirstEvent::class.java.name, eventOptions.isSticky, eventHandler)
        }
    }

}
