/*
 * Reports the screen state for an fcm_receive event as two booleans in a one-element JSON array,
 * with the timestamp read when buildData runs. There is no logEvent, so this event only goes
 * through the ReportCallbackAdapter path. An exception while building leaves the array empty.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import analytics2.TimeProvider as TimeHelper
import app.eventreport.ReportCallbackAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject

@SuppressLint("RestrictedApi")
class FcmReceiveEvent(
    val isScreenLocked: Boolean,
    val isScreenOff: Boolean
) : ReportCallbackAdapter() {
    val eventName = "fcm_receive"

    override fun buildData(context: Context): JsonArray {
        return JsonArray().apply {
            try {
                val data = JsonObject()
                data.addProperty("event", eventName)
                data.addProperty("is_screen_locked", isScreenLocked)
                data.addProperty("is_screen_off", isScreenOff)
                data.addProperty("timestamp", TimeHelper.now())
                add(data)
            } catch (_: Exception) {
            }
        }
    }
}
