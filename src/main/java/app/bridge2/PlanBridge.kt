/*
 * Serves the plan screens through PlanHost: getBibleDb returns the shared DatabaseHolder database,
 * showBibleData opens PlanBibleActivity with the given PlanBibleData, and onPlanChanged posts a
 * TabHolder for the Plan tab through the shared event view model.
 */
package app.bridge2

import android.content.Context
import android.content.Intent
import app.dialog2.TabHolder
import app.home.NavTab
import app.plan.res.PlanHost
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import event.EventMode as AppConfig
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore

class PlanBridge : BaseAppConfig(), PlanHost {

    override fun getBibleDb(): DefDB {
        return DatabaseHolder.instance
    }

    override fun showBibleData( context: Context, data: PlanBibleData) {
        // The data travels under the extra key "DATA", so the receiving activity has to read that
        // same key.
        Intent(context, PlanBibleActivity::class.java)
                .putExtra("DATA", data)
                .let {
                    context.startActivity(it)
                }
    }

    override fun onPlanChanged() {
        val event = TabHolder(NavTab.PLAN)
        val mode = AppConfig.Common
        // Post the tab switch through the shared event view model
        val viewModel = SharedViewModelStore.getEventViewModel() as EventViewModel?
        if (viewModel != null) {
            // isLatest selects the sticky post; when the store returns no view model, nothing is
            // posted.
            if (mode.isLatest) {
                viewModel.postStickyEvent(mode.isSticky, TabHolder::class.java.name, event)
            } else {
                viewModel.postEvent(mode.isSticky, TabHolder::class.java.name, event)
            }
        }
    }
}
