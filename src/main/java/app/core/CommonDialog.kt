/*
 * Shows a confirm/cancel dialog whose title, content, button texts, button visibility and
 * cancelability are written into the arguments Bundle by the factory methods and read back in
 * setupViews. The confirm callback is held in a field, not in the Bundle, and the click listeners
 * read it from the dialog. The cancel button dismisses through DebouncedClickListener, the confirm
 * button uses DialogCallbackClickListener, and the root view uses DialogFrameClickListener.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat as ColorResolver
import app.dialog.BaseDialog
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.framework.databinding.DialogCommonBinding

class CommonDialog : BaseDialog<DialogCommonBinding>() {

    /**
     * Set by newInstance after construction; it is not part of the arguments.
     */
    var callback: ConfirmCallback? = null

    override fun setupViews(view: View) {
        removeDimBackground()

        // requireArguments fails if no arguments were set, so instances should come from
        // newInstance or newFromResources.
        val currentBundle = requireArguments()

        val title = currentBundle.getString("1a3c5e7g9i1k3m5o")
        // The title color and confirm background are read only when their keys exist; neither
        // factory writes them, so from the factories both stay null.
        val titleColor = if (currentBundle.containsKey("6b8d0f2h4j6l8n0p")) {
            currentBundle.getInt("6b8d0f2h4j6l8n0p")
        } else null

        val content = currentBundle.getString("2q4s6u8w0y2a4c6e")
        val cancelText = currentBundle.getString("7f9h1j3l5n7p9r1t")
        val confirmText = currentBundle.getString("3u5w7y9a1c3e5g7i")
        val confirmBtnRes = if (currentBundle.containsKey("8j0l2n4p6r8t0v2x")) {
            currentBundle.getInt("8j0l2n4p6r8t0v2x")
        } else null

        // A missing flag defaults to true, so both buttons show and the dialog is cancelable
        // unless the factory said otherwise.
        val showCancel = currentBundle.getBoolean("4y6a8c0e2g4i6k8m", true)
        val showConfirm = currentBundle.getBoolean("9n1p3r5t7v9x1z3b", true)
        setCancelable(currentBundle.getBoolean("5c7e9g1i3k5m7o9q", true))

        binding?.let { b ->
            // Handle Title
            b.tvTitle.apply {
                // A null title hides the view entirely; its color is a color resource id resolved
                // through ContextCompat.
                visibility = if (title != null) View.VISIBLE else View.GONE
                if (title != null) {
                    titleColor?.let { color ->
                        setTextColor(ColorResolver.getColor(requireContext(), color))
                    }
                    text = title
                }
            }

            // Handle Content
            b.tvContent.text = content

            // Handle Buttons
            b.tvCancel.apply {
                // A null text keeps whatever label the layout defines, unlike content, which is
                // always assigned.
                cancelText?.let { text = it }
            }

            b.tvConfirm.apply {
                confirmText?.let { text = it }
            }

            b.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE

            b.tvConfirm.apply {
                confirmBtnRes?.let { setBackgroundResource(it) }

                visibility = if (showConfirm) View.VISIBLE else View.GONE
            }

            // Each control gets its own listener, and each listener receives this dialog so it can
            // reach callback and dismiss.
            b.tvCancel.setOnClickListener(DebouncedClickListener(b.tvCancel, this@CommonDialog))
            b.tvConfirm.setOnClickListener(DialogCallbackClickListener(b.tvConfirm, this@CommonDialog))
            b.root.setOnClickListener(DialogFrameClickListener(b.rootView, this@CommonDialog))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    abstract class ConfirmCallback {
        abstract fun onConfirm()
    }

    companion object DialogFactory {
        fun newInstance(
            content: String,
            callback: ConfirmCallback,
            title: String? = null,
            cancelText: String? = null,
            confirmText: String? = null,
            showCancel: Boolean = true,
            showConfirm: Boolean = true,
            cancelable: Boolean = true
        ): CommonDialog {
            // Null title or button texts are still put, so getString returns null for them and
            // setupViews falls back as described there.
            val args = Bundle().apply {
                putString("2q4s6u8w0y2a4c6e", content)
                putString("1a3c5e7g9i1k3m5o", title)
                putString("7f9h1j3l5n7p9r1t", cancelText)
                putString("3u5w7y9a1c3e5g7i", confirmText)
                putBoolean("4y6a8c0e2g4i6k8m", showCancel)
                putBoolean("9n1p3r5t7v9x1z3b", showConfirm)
                putBoolean("5c7e9g1i3k5m7o9q", cancelable)
            }

            return CommonDialog().apply {
                arguments = args
                this.callback = callback
            }
        }

        fun newFromResources(
            contentRes: Int,
            callback: ConfirmCallback,
            cancelRes: Int? = null,
            confirmRes: Int? = null
        ): CommonDialog {
            // Only content and button labels come from resources; the title stays null and is
            // hidden.
            return newInstance(
                content = Ktx.appContext().getString(contentRes),
                callback = callback,
                cancelText = cancelRes?.let { Ktx.appContext().getString(it) },
                confirmText = confirmRes?.let { Ktx.appContext().getString(it) }
            )
        }
    }
}
