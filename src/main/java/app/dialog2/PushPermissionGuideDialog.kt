/*
 * Shows the push notification permission guide and wires its cancel and confirm views to debounced
 * listeners that read config. config must be set before a tap or cancel, or those paths do nothing
 * beyond dismissing. A back press or outside touch goes through onCancel, which logs and resolves
 * the scope like the cancel button but without the debounce.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.View
import analytics.PermissionEvent
import app.dialog.BaseDialog
import app.home.FragmentScopeHolder
import com.dravelin.bibledailyverse.bible.databinding.DialogPushPermissionGuideBinding

class PushPermissionGuideDialog : BaseDialog<DialogPushPermissionGuideBinding>() {

    abstract class BaseHolder

    var config: FragmentScopeHolder? = null

    override fun setupViews(view: View) {
        val cancelButton = binding?.cancel5
        if (cancelButton != null) {
            cancelButton.setOnClickListener(CancelClickListener(cancelButton, this))
        }

        val confirmButton = binding?.tvConfirm
        if (confirmButton != null) {
            confirmButton.setOnClickListener(ConfirmClickListener(confirmButton, this))
        }
    }

    /**
     * Button taps call dismiss rather than cancel, so this does not run a second time after the
     * cancel listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        config?.let {
            val duration = System.currentTimeMillis() - PermissionEvent.lastRequestTime
            PermissionEvent("Push", "Cancel", null, duration).logEvent()
            it.fragment.permissionDialogShown = false
            it.scope.invoke(true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
