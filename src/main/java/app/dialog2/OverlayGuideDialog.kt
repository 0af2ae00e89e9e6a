package app.dialog2

import android.Manifest
import android.view.View
import app.amen.AmenModule
import app.dialog.BaseDialog
import com.dravelin.bibledailyverse.bible.databinding.DialogAlertWindowPermissionGuideBinding
import com.hjq.permissions.XXPermissions

/**
 * Asks for the floating-window permission: confirm opens the system setting (with the host's
 * guide over it), cancel closes; callback gets whether the user agreed.
 */
class OverlayGuideDialog : BaseDialog<DialogAlertWindowPermissionGuideBinding>() {
    var callback: ((Boolean) -> Unit)? = null

    override fun setupViews(view: View) {
        binding?.ivCancel?.setOnClickListener {
            callback?.invoke(false)
            dismiss()
        }
        binding?.tvConfirm?.setOnClickListener {
            XXPermissions.startPermissionActivity(requireActivity(), Manifest.permission.SYSTEM_ALERT_WINDOW)
            AmenModule.moduleBinder.onAttachContext(requireContext())
            callback?.invoke(true)
            dismiss()
        }
    }
}
