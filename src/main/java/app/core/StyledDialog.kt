/*
 * Builds a two-button dialog from its fragment arguments: title, content, button labels,
 * visibility of each button, and cancelability. It then attaches throttled click listeners.
 * Confirm runs callback.onConfirm before dismissing. Cancel only dismisses. A backdrop tap
 * dismisses only when the dialog is cancelable.
 */
package app.core

import android.content.DialogInterface
import android.view.View
import app.dialog.BaseDialog
import com.dravelin.bibledailyverse.framework.databinding.DialogStyledBinding
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity

class StyledDialog : BaseDialog<DialogStyledBinding>() {

    abstract class DialogBase

    /**
     * Must be set before the confirm tap to have any effect; if it is null, confirm just
     * dismisses.
     */
    var callback: PlanDetailActivity.DialogCallback? = null

    override fun setupViews(dialogView: View) {
        // Throws if the dialog was shown without an arguments bundle.
        val args = requireArguments()
        val title = args.getString("2d4f6h8j0l2n4p6r")
        val content = args.getString("7i9k1m3o5q7s9u1w")
        val leftText = args.getString("3e5g7i9k1m3o5q7s")
        val rightText = args.getString("8b0d2f4h6j8l0n2p")
        // All three boolean flags default to true when absent.
        val showCancel = args.getBoolean("4h6j8l0n2p4r6t8v", true)
        val showConfirm = args.getBoolean("9c1e3g5i7k9m1o3q", true)
        // This flag also decides whether the backdrop listener dismisses the dialog.
        isCancelable = args.getBoolean("5w7y9a1c3e5g7i9k", true)

        // If the binding is null, none of the views are configured or wired.
        binding?.let { b ->
            b.tvTitle.visibility = if (title != null) View.VISIBLE else View.GONE
            if (title != null) {
                b.tvTitle.text = title
            }

            // Unlike the title, content that is null, empty or whitespace-only hides the view.
            b.tvContent.visibility = if (content.isNullOrBlank()) View.GONE else View.VISIBLE
            b.tvContent.text = content

            // Null labels keep the text the layout already has.
            if (leftText != null) b.tvCancel.text = leftText
            if (rightText != null) b.tvConfirm.text = rightText

            b.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
            b.tvConfirm.visibility = if (showConfirm) View.VISIBLE else View.GONE

            b.tvCancel.setOnClickListener(StyledCancelClickListener(b.tvCancel, this@StyledDialog))
            b.tvConfirm.setOnClickListener(StyledConfirmClickListener(b.tvConfirm, this@StyledDialog))
            b.root.setOnClickListener(StyledFrameClickListener(b.rootView, this@StyledDialog))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
