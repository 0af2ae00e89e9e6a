/*
 * Reports one permission step: a required type plus an optional action, result and duration.
 * buildData writes these into a one-element JSON array for the ReportCallbackAdapter pipeline.
 * logEvent puts the same keys in a Bundle for AnalyticsTracker. In both, a null optional value
 * leaves its key out entirely.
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
class PermissionEvent(
    val type: String,
    val action: String?,
    val result: String?,
    val duration: Long?
) : ReportCallbackAdapter() {
    val eventName = "Permission"

    /**
     * The companion fields hold one set of values shared by every PermissionEvent in the process.
     * Each starts at 0L until some caller assigns it.
     */
    companion object {
        var lastRequestTime: Long = 0L
        var lastResultTime: Long = 0L
        var lastGrantTime: Long = 0L
        var lastDenyTime: Long = 0L
    }

    override fun buildData(context: Context): JsonArray {
        return JsonArray().apply {
            try {
                val data = JsonObject()
                data.addProperty("event", eventName)
                data.addProperty("type", type)
                action?.let {
                    data.addProperty("action", it)
                }
                result?.let {
                    data.addProperty("result", it)
                }
                // duration is written as a JSON number, not a string, which matches the putLong in
                // logEvent.
                duration?.let {
                    data.addProperty("duration", it)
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
            putString("type", type)
            action?.let {
                putString("action", it)
            }
            result?.let {
                putString("result", it)
            }
            duration?.let {
                putLong("duration", it)
            }
            putLong("timestamp", TimeHelper.now())
        })
    }
}
