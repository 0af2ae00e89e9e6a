/*
 * Services the plan code needs from its host: the Bible database, a reader for plan data, and
 * change notification.
 */
package app.plan.res

import android.content.Context
import app.ids.ConfigProvider
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.framework.PlanBibleData

interface PlanHost : ConfigProvider {
    fun getBibleDb(): DefDB
    fun showBibleData(context: Context, data: PlanBibleData)
    fun onPlanChanged()
}
