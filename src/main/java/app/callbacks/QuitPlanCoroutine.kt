/*
 * Deletes the settings screen's current plan through its DAO, then finishes open activities in the
 * order ActivityUtils lists them, stopping after the first plan detail screen, all without
 * transition animations.
 */
package app.callbacks

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import com.dravelin.bibledailyverse.plan.ui.PlanSettingActivity
import java.util.LinkedList

suspend fun quitPlan(settingActivity: PlanSettingActivity) {
    // Without a loaded plan nothing is deleted and no activity is closed.
    val plan = settingActivity.planLazy.value ?: return
    val value = settingActivity.daoLazy.value
    value.delete(plan)
    val c = ActivityUtils.getActivityList()
    // Close activities until the plan detail screen, which is closed as well.
    val itr = (c as LinkedList<Activity>).iterator()
    while (itr.hasNext()) {
        val next = itr.next()
        if (next.javaClass == PlanDetailActivity::class.java) {
            next.finish()
            // Zero enter and exit animations make each screen vanish at once.
            next.overridePendingTransition(0, 0)
            break
        } else {
            next.finish()
            next.overridePendingTransition(0, 0)
        }
    }
}
