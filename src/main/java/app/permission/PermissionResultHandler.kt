/*
 * Handles the result of an overlay permission request made through a PermissionDialog. Both
 * outcomes log a "Float" PermissionEvent with the time elapsed since
 * PermissionEvent.lastResultTime, then dismiss the dialog. A grant also reports
 * SYSTEM_ALERT_WINDOW through NotifyUtils. The dialog is stored as Any? and cast when used, so it
 * must be a PermissionDialog. buildDeviceInfo separately builds JSON that flags a TV device with
 * no output device detected.
 */
package app.permission

import analytics.PermissionEvent
import android.Manifest
import android.content.res.Configuration
import android.view.View
import app.bridge.AdPlatformUtils
import app.dialog2.PermissionDialog
import app.notify.NotifyUtils
import app.notify.StartupValueFactory
import com.hjq.permissions.OnPermissionCallback
import id.DeviceType
import id.OutputState
import logging.SdkLogger
import measurement.JsonComparer
import measurement.OutputDetection
import org.json.JSONException
import org.json.JSONObject

class PermissionResultHandler(dialog: Any?) : OnPermissionCallback {
    val dialog: Any?

    fun buildDeviceInfo(
        outputSpreadMessage: View?
    ): JSONObject {

        val result = JsonComparer.createJson(0, 0, 0, 0)

        val outputStates: OutputState = OutputDetection.status
        val uiModeManager = AdPlatformUtils.uiModeManager

        val deviceType = if (uiModeManager != null) {
            when (uiModeManager.currentModeType) {
                Configuration.UI_MODE_TYPE_NORMAL -> DeviceType.MOBILE
                Configuration.UI_MODE_TYPE_TELEVISION -> DeviceType.CTV
                else -> DeviceType.OTHER
            }
        } else {
            DeviceType.OTHER
        }

        // Output detection counts only on a TV; every other type maps to UNKNOWN, so
        // noOutputDevice is true only for a CTV whose status is NOT_DETECTED.
        val outputState = when (deviceType) {

            DeviceType.CTV -> outputStates
            else -> OutputState.UNKNOWN
        }

        // If the put fails, the error is logged and the object is still returned without the key.
        try {
            result.put("noOutputDevice", (outputState == OutputState.NOT_DETECTED))
        } catch (e: JSONException) {
            SdkLogger.error("Error with setting output device status", e)
        }
        return result
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super<OnPermissionCallback>.onDenied(permissions, doNotAskAgain)
        PermissionEvent(
            "Float",
            null,
            "Refused",
            System.currentTimeMillis() - PermissionEvent.lastResultTime
        ).logEvent()
        (this.dialog as PermissionDialog).dismiss()
    }

    override fun onGranted(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        val dialog: PermissionDialog = this.dialog as PermissionDialog
        // grantReported stops repeated grant callbacks on the same dialog from logging more than
        // once; the NotifyUtils report and the dismissal still run on every call.
        if (!dialog.grantReported) {
            PermissionEvent(
                "Float",
                null,
                "Granted",
                System.currentTimeMillis() - PermissionEvent.lastResultTime
            ).logEvent()
            dialog.grantReported = true
        }

        NotifyUtils.reportPermissionIfNeeded(
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            StartupValueFactory(0)
        )

        dialog.dismiss()
    }

    init {
        this.dialog = dialog
    }
}
