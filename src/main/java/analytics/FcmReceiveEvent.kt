package analytics

import android.annotation.SuppressLint
import android.content.Context
import analytics2.TimeHelper
import app.eventreport.ReportCallbackAdapter
import com.google.gson.g_2
import com.google.gson.l_2

/**
 * This event has no logEvent, so it is only sent through buildData.
 */
@SuppressLint("RestrictedApi")
class FcmReceiveEvent(
    val isScreenLocked: Boolean,
    val isScreenOff: Boolean
) : ReportCallbackAdapter() {
    val eventName = "fcm_receive"

    /**
     * Any failure while filling the payload is swallowed, and the object is returned anyway.
     */
    override fun buildData(context: Context): g_2 {
        return g_2().apply {
            try {
                val data = l_2()
                data.e("event", eventName)
                data.d("is_screen_locked", isScreenLocked)
                data.d("is_screen_off", isScreenOff)
                data.c(TimeHelper.now(), "timestamp")
                b(data)
            } catch (_: Exception) {
            }
        }
    }
}
