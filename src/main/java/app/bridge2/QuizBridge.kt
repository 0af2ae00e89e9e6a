/*
 * Answers a quiz refresh by posting a TabHolder for the Quiz tab through the shared event view
 * model, sticky when EventMode.Common is latest, and posts nothing when the store has no view
 * model.
 */
package app.bridge2

import app.dialog2.TabHolder
import app.home.NavTab
import app.quiz.QuizRefreshable
import event.EventMode as AppConfig
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore

class QuizBridge : BaseAppConfig(), QuizRefreshable {

    override fun refresh() {
        val event = TabHolder(NavTab.QUIZ)
        val mode = AppConfig.Common
        // Post the tab switch through the shared event view model
        val viewModel = SharedViewModelStore.getEventViewModel() as EventViewModel?
        if (viewModel != null) {
            if (mode.isLatest) {
                viewModel.postStickyEvent(mode.isSticky, TabHolder::class.java.name, event)
            } else {
                viewModel.postEvent(mode.isSticky, TabHolder::class.java.name, event)
            }
        }
    }
}
