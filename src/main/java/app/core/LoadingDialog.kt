/*
 * Shows a loading dialog configured entirely from its arguments Bundle: an optional title, an
 * optional title color and a cancelable flag that defaults to true. The title view is hidden when
 * no title is given. The root view gets a DebouncedDismissClickListener, so tapping anywhere
 * dismisses the dialog only when it is cancelable.
 */
package app.core

import android.content.DialogInterface
import android.view.View
import app.dialog.BaseDialog
import com.dravelin.bibledailyverse.framework.databinding.DialogLoadingBinding

class LoadingDialog : BaseDialog<DialogLoadingBinding>() {
    override fun setupViews(view: View) {
        val args = requireArguments()
        val title = args.getString("7b4c9d2e5f8a1b3c")
        // containsKey is checked because Bundle.getInt returns 0 for a missing key, and 0 would
        // otherwise be applied as a color.
        val titleColor = if (args.containsKey("9e2f4d6a8c1b5m7n")) {
            args.getInt("9e2f4d6a8c1b5m7n")
        } else {
            null
        }

        val cancelable = args.getBoolean("3k5n7p9r2t4v6x8z", true)
        // Applied before the binding check, so the cancelable setting holds even when no views are
        // bound.
        setCancelable(cancelable)

        // With no binding, the title and click setup are skipped entirely.
        val binding = binding ?: return

        val tvTitle = binding.tvTitle
        tvTitle.visibility = if (title == null) View.GONE else View.VISIBLE
        if (title != null) {
            if (titleColor != null) {
                tvTitle.setTextColor(titleColor)
            }
            tvTitle.text = title
        }

        val frame = binding.rootView

        frame.setOnClickListener(
            DebouncedDismissClickListener(frame, this),
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
