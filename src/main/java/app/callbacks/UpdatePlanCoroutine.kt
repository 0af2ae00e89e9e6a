/*
 * Copies the settings screen's alarm time and on-flag into its loaded plan and saves it through
 * the DAO; without a plan nothing happens.
 */
package app.callbacks

import com.dravelin.bibledailyverse.plan.ui.PlanSettingActivity

suspend fun updatePlan(settingActivity: PlanSettingActivity) {
    val it = settingActivity.planLazy.value
    if (it != null) {
        it.alarm = settingActivity.alarmTime
        it.alarmOn = settingActivity.alarmOn
        val value = settingActivity.daoLazy.value
        value.insert(it)
    }
}
