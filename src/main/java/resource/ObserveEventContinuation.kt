/*
 * Starts collecting ToggleFlag events on the shared event view model. It uses collectEvent when
 * isLatest is set and collectStickyEvent otherwise. With no view model it returns without doing
 * anything.
 */
package resource

import app.settings.ToggleFlag
import eventbus.AppConfig
import viewmodel.SharedViewModelStore

suspend fun runObserveEvent(handler: AppConfig, callback: ResourceHandler) {
    val viewModel = SharedViewModelStore.getEventViewModel()
    if (viewModel != null) {
        if (handler.isLatest) {
            viewModel.collectEvent(ToggleFlag::class.java.name, handler.isSticky, callback)
        } else {
            viewModel.collectStickyEvent(ToggleFlag::class.java.name, handler.isSticky, callback)
        }
    }
}
