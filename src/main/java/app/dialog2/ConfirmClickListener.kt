/*
 * Handles the confirm button of the push permission guide dialog, with the same 600 ms debounce
 * kept in a view tag. When a config is present it logs a confirm event and then takes one of three
 * paths. If POST_NOTIFICATIONS is already granted, it resolves the scope at once. If the
 * do-not-ask-again checks hold, it opens the system permission screen. Otherwise it runs a runtime
 * request. The fragment flag is cleared and the dialog dismissed before any request result
 * arrives.
 */
package app.dialog2

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import analytics.PermissionEvent
import app.click.ClickTagUtils
import app.core.AppPrefs
import app.ids.ClickTimeResIds
import com.hjq.permissions.XXPermissions
import com.dravelin.bibledailyverse.bible.splash.SplashActivity

class ConfirmClickListener(val view: TextView, val dialog: PushPermissionGuideDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return

        // Without a config there is no fragment or scope, so the dialog just closes and the
        // debounce time is stored.
        val config = dialog.config ?: run {
            dialog.dismiss()
            ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
            return
        }

        PermissionEvent("Push", "Confirm", null, null).logEvent()

        val fragment = config.fragment
        val isGranted = XXPermissions.isGranted(
            fragment.requireContext(),
            "android.permission.POST_NOTIFICATIONS"
        )
        val scope = config.scope

        if (isGranted) {
            val duration = System.currentTimeMillis() - PermissionEvent.lastRequestTime
            PermissionEvent("Push", null, "Granted", duration).logEvent()
            scope.invoke(true)
        } else {
            // Both the preference method and the stored flag must be true; this route marks
            // returnedFromSettings and does not call the scope here.
            if (AppPrefs.isPushDoNotAskAgain() && AppPrefs.pushDoNotAskAgain) {
                SplashActivity.adLoaded = true
                fragment.returnedFromSettings = true
                XXPermissions.startPermissionActivity(
                    fragment.requireActivity(),
                    arrayOf("android.permission.POST_NOTIFICATIONS")
                )
            } else {
                XXPermissions.with(fragment.requireContext())
                    .permission("android.permission.POST_NOTIFICATIONS")
                    .request(object : com.hjq.permissions.OnPermissionCallback {
                        // A grant and a denial both resolve the scope with true, so the caller
                        // proceeds either way.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) = scope(true)
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = scope(true)
                    })
            }
        }

        fragment.permissionDialogShown = false
        dialog.dismiss()

        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
