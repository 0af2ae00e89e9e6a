/*
 * Describes one failed ad show and sends it in two ways. buildData packs it into a one-element
 * JSON array for the ReportCallbackAdapter pipeline. logEvent hands the same keys to
 * AnalyticsTracker as a Bundle. Both read only the constructor values, so one instance can be
 * built once and sent either way.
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
class AdShowFailEvent(
    val networkEnabled: Boolean,
    val positionId: String?,
    val errorCode: String?,
    val errorMsg: String?,
    val thirdErrorCode: String?
) : ReportCallbackAdapter() {
    val eventName = "adShowFail"
    /**
     * A null field is left out rather than written as JSON null. If any step throws before add,
     * the exception is swallowed and the returned array is empty.
     */
    override fun buildData(context: Context): JsonArray {
        return JsonArray().apply {
            try {
                val data = JsonObject()
                data.addProperty("event", eventName)
                data.addProperty("networkEnable", networkEnabled)
                positionId?.let {
                    data.addProperty("positionId", it)
                }
                errorCode?.let {
                    data.addProperty("errorCode", it)
                }
                errorMsg?.let {
                    data.addProperty("errorMsg", it)
                }
                thirdErrorCode?.let {
                    data.addProperty("thirdErrorCode", it)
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
            putBoolean("networkEnable", networkEnabled)
            positionId?.let {
                putString("positionId", it)
            }
            errorCode?.let {
                putString("errorCode", it)
            }
            errorMsg?.let {
                putString("errorMsg", it)
            }
            thirdErrorCode?.let {
                putString("thirdErrorCode", it)
            }
            // TimeHelper.now() is read when each method runs, so buildData and logEvent on the
            // same instance can carry different timestamps.
            putLong("timestamp", TimeHelper.now())
        })
    }
}
