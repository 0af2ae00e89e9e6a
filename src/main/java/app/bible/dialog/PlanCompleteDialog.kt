/*
 * Completion dialog whose dismissal, from a tap on the root view or through the confirm label's
 * listener, drives the next step. If a PlanFinishCallback is set, its activity is finished and
 * showShare is then called with that activity and the plan's id.
 */
package app.bible.dialog

import android.content.DialogInterface
import android.view.View
import app.dialog.BaseDialog
import app.bible.BiblePlayerBinder
import com.dravelin.bibledailyverse.module.bible.databinding.DialogPlanCompleteBinding
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity.PlanFinishCallback

class PlanCompleteDialog : BaseDialog<DialogPlanCompleteBinding>() {

    var listener: PlanFinishCallback? = null

    override fun setupViews(view: View) {
        binding?.run {
            rootView.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener(DismissClickListener(tvConfirm, this@PlanCompleteDialog))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no listener set, dismissing only closes the dialog.
        listener?.let { callback ->
            val act = callback.activity
            act.finish()
            BiblePlayerBinder.moduleBinder.showShare(act, callback.plan.planId)
        }
    }

    abstract class Base
}
