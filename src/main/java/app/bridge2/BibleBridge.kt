/*
 * Implements TopicDataHost: getDefDB hands out the shared DatabaseHolder database, and
 * applySelection turns a chosen book, chapter and paragraph into two events. Both go through the
 * event view model from SharedViewModelStore, keyed by their class names, with the passage event
 * posted before the Bible tab switch.
 */
package app.bridge2

import app.bible.ChooseBibleResultEvent
import app.dialog2.TabHolder
import app.home.NavTab
import app.search.topic.TopicDataHost
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB
import event.EventMode as AppConfig
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore

class BibleBridge : BaseAppConfig(), TopicDataHost {

    override fun getDefDB() : DefDB {
        return DatabaseHolder.instance
    }

    override fun applySelection( bookNumber: Int, chapterNumber: Int, paragraph: Int) {

        // Only book, chapter and paragraph are carried; the fourth argument is always null here.
        val resultEvent = ChooseBibleResultEvent(bookNumber, chapterNumber, paragraph, null)
        val mode = AppConfig.Common
        // Post the chosen passage, then switch to the Bible tab
        val viewModel = SharedViewModelStore.getEventViewModel() as EventViewModel?
        if (viewModel != null) {
            // EventMode.Common picks the channel: isLatest selects the sticky post, otherwise the
            // plain post, and isSticky is passed along either way.
            if (mode.isLatest) {
                viewModel.postStickyEvent(mode.isSticky, ChooseBibleResultEvent::class.java.name, resultEvent)
            } else {
                viewModel.postEvent(mode.isSticky, ChooseBibleResultEvent::class.java.name, resultEvent)
            }
        }

        val tabEvent = TabHolder(NavTab.BIBLE)
        // The store is asked again for the tab event; when it returns null, that event is dropped
        // with no error.
        val tabViewModel = SharedViewModelStore.getEventViewModel() as EventViewModel?
        if (tabViewModel != null) {
            if (mode.isLatest) {
                tabViewModel.postStickyEvent(mode.isSticky, TabHolder::class.java.name, tabEvent)
            } else {
                tabViewModel.postEvent(mode.isSticky, TabHolder::class.java.name, tabEvent)
            }
        }
    }

}
