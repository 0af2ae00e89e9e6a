/*
 * Reports a plan action for one planId, with an optional activation status and day number.
 * buildData sends it as a one-element JSON array, and logEvent passes it to AnalyticsTracker as a
 * Bundle. A null optional value is omitted in both.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import analytics2.TimeProvider as TimeHelper
import app.core.AnalyticsTracker
import app.eventreport.ReportCallbackAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject

@SuppressLint("RestrictedApi")
class PlanEvent(
    val planId: String,
    val action: PlanAction,
    val status: Boolean? = null,
    val day: Int? = null
) : ReportCallbackAdapter() {
    val eventName = "plan"

    override fun buildData(context: Context): JsonArray {
        return JsonArray().apply {
            try {
                val data = JsonObject()
                data.addProperty("event", eventName)
                data.addProperty("planId", planId)
                status?.let {
                    // true maps to "activated" and false to "disabled"; a null status omits the
                    // key.
                    data.addProperty("status", if (it) "activated" else "disabled")
                }
                data.addProperty("action", action.value)
                day?.let {
                    // day is a JSON number here but an Int in the Bundle, so the two channels
                    // carry different numeric types for the same key.
                    data.addProperty("day", it.toLong())
                }
                data.addProperty("timestamp", TimeHelper.now())
                add(data)
            } catch (_: Exception) {
            }
        }
    }

    fun logEvent() {
        AnalyticsTracker.logEventWithBundle(this, eventName, Bundle().apply {
            putString("event", eventName)
            putString("planId", planId)
            status?.let {
                putString("status", if (it) "activated" else "disabled")
            }
            putString("action", action.value)
            day?.let {
                putInt("day", it)
            }
            putLong("timestamp", TimeHelper.now())
        })
    }

    /**
     * The value string is sent, not the enum name, so START_TODAY appears as "starttoday" with no
     * underscore.
     */
    enum class PlanAction(val value: String) {
        SHOW("show"),
        START("start"),
        START_TODAY("starttoday"),
        DONE("done")
    }
}
