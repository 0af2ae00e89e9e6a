/*
 * Implements several callback interfaces in one class. Where one interface serves more than one
 * use, kind picks the branch, and owner and data carry whatever that branch casts them to. A wheel
 * selection calls owner as a function with the position and the matching data item. Item clicks
 * either drive a reading-plan day list or toggle a highlight color, and the remaining callbacks
 * forward owner and data to other calls. Each branch relies on owner and data having the types it
 * casts to; a mismatch throws a ClassCastException when the callback runs.
 */
package app.alarm

import android.content.Intent
import android.view.View

import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import androidx.media3.common.util.Consumer
import com.maticoo.sdk.video.exo.u0_2
import com.maticoo.sdk.video.exo.util.q_2
import com.maticoo.sdk.video.exo.analytics.a_2
import com.maticoo.sdk.video.exo.analytics.c_2
import com.maticoo.sdk.video.exo.analytics.e_2
import com.maticoo.sdk.video.exo.decoder.f_2

import app.callbacks.DeferredAction
import app.callbacks.DeferredAction2
import app.bible.dialog.BibleContentSelDialog
import app.core.StringIds
import app.util.ToastHelper
import app.ads.ListenerType
import app.ads.ServiceCallbacks
import app.ads.UpdateEvent

class DispatchListener(val kind: Int, val owner: Any?, val data: Any?) :
    WheelPicker.OnItemSelectedListener, OnCompleteListener<Any?>, OnItemClickListener, SynchronizationGuard.CriticalSection<Any?>, q_2, Consumer<Any> {

    /**
     * data must be the list shown by the wheel, so that position indexes the item the picker
     * displays; the picker's own data argument is ignored.
     */
    override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
        (owner as (Int, Any?) -> Unit).invoke(position, (this.data as List<*>)[position])
    }

    override fun a(data: Any?) {
        // Kinds 4 and 5 pass data as a String and as a u0_2 to different calls, and every other
        // kind passes it as an f_2; the argument always goes along as a c_2.
        when (this.kind) {
            4 -> {
                e_2.b(owner as a_2?, this.data as String?, data as c_2?)
            }

            5 -> {
                e_2.a(owner as a_2?, this.data as u0_2?, data as c_2?)
            }

            else -> {
                e_2.a(owner as a_2?, this.data as f_2?, data as c_2?)
            }
        }
    }

    override fun accept(data: Any) {
        var m1 = data as UpdateEvent?
        var target = (this.owner as ListenerType).reference.get()
        // Nothing is handled when owner's reference yields null or the target is already closed;
        // otherwise data is passed on as the request, with false.
        if (target != null) {
            if (!target.isClosed()) {
                target.handle(this.data as ServiceCallbacks.Request?, false)
            }
        }
    }


    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {

        when (this.kind) {
            2 -> {
                var f = PlanDetailActivity.DEFAULT_MODE
                var currentContext = owner as PlanDetailActivity
                // Until the plan is started, a toast with the not-started text replaces any
                // navigation.
                if (!currentContext.isPlanStarted()) {
                    var string: String
                    var startClick = ToastHelper.inflater
                    var plan_detail_not_start_click = StringIds.plan_detail_not_start_click
                    var application = Ktx.application
                    string = Ktx.Companion.getContext().getString(plan_detail_not_start_click)
                    ToastHelper.Companion.show(1, string)
                } else {
                    // A missing progress or plan entity ends the click without any feedback.
                    var planCategory = currentContext.planProgress ?: return
                    var planItem = (this.data as PlanDetailActivity.PlanDayAdapter).data.get(index)
                    var planItem2 = planCategory.getLatestDay()
                    // first throws NoSuchElementException when no day plan has the clicked day, so
                    // the adapter's days must all appear in dayPlans.
                    var planItem3 = planCategory.dayPlans.first { it.day == planItem.day }
                    // The clicked day counts as today only when it equals the latest day; with no
                    // latest day it never does.
                    var isToday = planItem2 != null && planItem2.day == planItem3.day
                    var planEntity = planCategory.planEntity ?: return
                    // A finished day asks whether to read it again, today's day opens directly,
                    // and any other day asks first whether to read it. The two confirmations use
                    // different deferred actions on the same day plan.
                    if (planEntity.isFinishByDay(planItem.day)) {
                        currentContext.showConfirmDialog(
                            StringIds.plan_detail_read_again,
                            StringIds.plan_detail_read_again_ok,
                            StringIds.plan_detail_read_again_no,
                            DeferredAction(0, currentContext, planItem3)
                        )
                    } else if (isToday) {
                        currentContext.openDay(planItem3, true, false)
                    } else {
                        currentContext.showConfirmDialog(
                            StringIds.plan_detail_read_today,
                            StringIds.plan_detail_read_today_ok,
                            StringIds.plan_detail_read_today_no,
                            DeferredAction2(0, currentContext, planItem3)
                        )
                    }
                }
            }
            else -> {
                // In this branch owner is the color adapter and data is the selection dialog.
                var colorAdapter = owner as BibleContentSelDialog.ColorAdapter
                var highlightMode = colorAdapter.data.get(index)
                var selected = highlightMode.selected
                var selDialog = this.data as BibleContentSelDialog
                var color = highlightMode.color
                // A selected color is removed from the list before onRemoveHighlight is reported.
                // The index must still match its position in data.
                if (selected) {
                    colorAdapter.data.remove(highlightMode)
                    colorAdapter.notifyItemRangeRemoved(index, 1)
                    selDialog.listener?.onRemoveHighlight(color)
                } else {
                    selDialog.listener?.onHighlight(color)
                }
            }
        }
    }

    override fun execute(): Any? {
        return (owner as l9.i_2).c.w(data as f9.j_2?)
    }

    /**
     * Passes owner, data cast to an Intent and the finished task on unchanged.
     */
    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.h_2.b(
            owner as com.google.firebase.messaging.h_2?,
            data as Intent?,
            task
        )
    }
}
