/*
 * Reacts to taps on the permission guide dialog's cancel image and ignores taps within 600 ms of
 * the last accepted one. An accepted tap logs a cancel event, clears the fragment's dialog-shown
 * flag, resolves the scope with true and dismisses the dialog.
 */
package app.dialog2

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import analytics.PermissionEvent
import app.ids.ClickTimeResIds

class CancelClickListener(val view: ImageView, val dialog: PushPermissionGuideDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing or non-Long tag reads as 0, so the first tap passes; the tag is refreshed only
        // after an accepted tap.
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime >= 600L) {
            val config = dialog.config
            if (config != null) {
                val duration = System.currentTimeMillis() - PermissionEvent.lastRequestTime
                PermissionEvent("Push", "Cancel", null, duration).logEvent()
                val fragment = config.fragment
                val scope = config.scope
                fragment.permissionDialogShown = false
                scope.invoke(true)
            }
            dialog.dismiss()
            view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }
}
