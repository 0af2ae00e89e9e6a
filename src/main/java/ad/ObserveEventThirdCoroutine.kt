package ad

import app.config.AppConfig
import app.core.AdEvent
import app.push.DbQueryFunction
import viewmodel.SharedViewModelStore

/**
 * 从事件 ViewModel 收集 AdEvent 事件
 */
suspend fun ObserveEventThirdCoroutine(
    eventOptions: AppConfig,
    eventHandler: DbQueryFunction
) {
    // Returns without collecting when no event view model is available.
    SharedViewModelStore.instance.getEventViewModel()?.let { eventViewModel ->
        if (eventOptions.isLatest) {
            eventViewModel.collectEvent(AdEvent::class.java.name, eventOptions.isSticky, eventHandler)
        } else {
            eventViewModel.collectStickyEvent(AdEvent::class.java.name, eventOptions.isSticky, eventHandler)
        }
    }

}
