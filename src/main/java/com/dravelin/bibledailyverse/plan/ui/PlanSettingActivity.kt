/*
 * Edits the reminder of one reading plan, handed in through the intent as a PlanEntity along with
 * a title. The plan's alarm, a millisecond offset split into hours and minutes, seeds alarmTime
 * and alarmOn, which are shown as HH:mm and the switch state. The time row opens AlarmDialog in
 * 12-hour form with AlarmTimeListener, and the switch reports to PlanSettingCheckListener. The
 * complete button runs updatePlan and closes the screen, while quit asks for confirmation before
 * quitPlan runs.
 */
package com.dravelin.bibledailyverse.plan.ui

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.alarm.AlarmDialog
import app.callbacks.AlarmTimeListener
import app.callbacks.PlanSettingCheckListener
import app.callbacks.quitPlan
import app.callbacks.updatePlan
import app.core.ColorRes
import app.core.CommonDialog
import app.core.StringIds
import app.ids.ClickTimeResIds
import app.ui.BaseBindingActivity
import app.scope.AppScope
import app.ui2.applyMargin
import app.util2.TimeConstants
import app.plan.res.PlanModule
import com.dravelin.bibledailyverse.plan.databinding.ActivityPlanSettingBinding
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.launch

/**
 * 阅读计划设置页
 */
class PlanSettingActivity : BaseBindingActivity<ActivityPlanSettingBinding>() {

    val planLazy = lazy { intent.getParcelableExtra<PlanEntity>("DATA") }

    val titleLazy = lazy { intent.getStringExtra("TITLE") ?: "" }

    val daoLazy = lazy { PlanModule.moduleBinder.getBibleDb().getPlanDao() }

    /**
     * Working copies of the plan's reminder; they keep 0 and true when no plan was passed, and the
     * time dialog reads alarmTime rather than the entity.
     */
    var alarmTime = 0L
    var alarmOn = true

    override fun setupContent(savedInstanceState: Bundle?) {
        val b = binding

        // top bar
        b.llTopBar.apply {
            root.applyMargin()
            root.setBackgroundResource(ColorRes.c1)
            val backView = ivBack
            // ignore clicks within 600 ms of the last handled one
            backView.setOnClickListener {
                val lastClick = backView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                finish()
                backView.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }
            title.text = titleLazy.value
        }

        val plan = planLazy.value
        if (plan != null) {
            alarmTime = plan.alarm
            alarmOn = plan.alarmOn

            val hour = alarmTime / TimeConstants.ONE_HOUR_MILLIS
            // The remainder after whole hours gives minutes, e.g. 45,000,000 ms is 12 h and
            // 1,800,000 ms left, i.e. 30 min, shown as "12:30".
            val minute = alarmTime % TimeConstants.ONE_HOUR_MILLIS / TimeConstants.ONE_MINUTE_MILLIS
            val ms = String.format("%02d:%02d",hour.toInt(),minute.toInt())
            b.tvTime.text = ms
            b.switchView.isChecked = alarmOn
        }

        val timeView = b.llTime
        timeView.setOnClickListener {
            val lastClick = timeView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
            // Without a plan no dialog opens, but the click is still stamped below.
            if (planLazy.value != null) {
                val h = alarmTime / TimeConstants.ONE_HOUR_MILLIS
                val m = alarmTime % TimeConstants.ONE_HOUR_MILLIS / TimeConstants.ONE_MINUTE_MILLIS
                AlarmDialog().apply {
                    this.arguments = Bundle().apply {
                        var hh = h.toInt()
                        val mm = m.toInt()
                        // Converts 24-hour to 12-hour form: 0 becomes 12 with isAm true, 12 stays
                        // 12 with isAm false, and 13 becomes 1 with isAm false.
                        val isAm = hh < 12
                        if(hh>12){
                            hh-=12
                        }else if(hh<=0){
                            hh = 12
                        }
                        putInt("3b5d7f9h1j3l5n7p",hh)
                        putInt("8k0m2o4q6s8u0w2y",mm)
                        putBoolean("4c6e8g0i2k4m6o8q",isAm)
                    }
                    this.listener = AlarmTimeListener(this@PlanSettingActivity)
                }.showSafely(supportFragmentManager, null)
            }
            timeView.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }

        val quitView = b.tvQuit
        quitView.setOnClickListener {
            val lastClick = quitView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
            // Only opens a confirmation; the actual quit happens in
            // QuitPlanConfirmListener.onConfirm.
            CommonDialog.DialogFactory.newFromResources(
                StringIds.plan_reading_reminder_quit_plan_lost,
                QuitPlanConfirmListener(this@PlanSettingActivity)
            ).showSafely(supportFragmentManager, null)
            quitView.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }

        val completeView = b.btnComplete
        completeView.setOnClickListener {
            val lastClick = completeView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
            // Launched on AppScope rather than lifecycleScope, so the update is not bound to this
            // activity, which finishes right after.
            AppScope.launch { updatePlan(this@PlanSettingActivity) }
            finish()
            completeView.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }

        // Switch changes are handled by a listener that holds this activity instead of inline
        // code.
        b.switchView.setOnCheckedChangeListener(PlanSettingCheckListener(this))
    }



    /**
     * Runs quitPlan in the activity's lifecycleScope, so the work is cancelled if the activity is
     * destroyed before it completes.
     */
    class QuitPlanConfirmListener(val activity: PlanSettingActivity):CommonDialog.ConfirmCallback() {
        override fun onConfirm() {
            activity.lifecycleScope.launch { quitPlan(activity) }
        }
    }


}
