package analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import analytics2.TimeHelper
import app.core.AnalyticsTracker
import app.eventreport.ReportCallbackAdapter
import com.google.gson.g_2
import com.google.gson.l_2

@SuppressLint("RestrictedApi")
class PlanEvent(
    val planId: String,
    val action: PlanAction,
    val status: Boolean? = null,
    val day: Int? = null
) : ReportCallbackAdapter() {
    val eventName = "plan"

    override fun buildData(context: Context): g_2 {
        return g_2().apply {
            try {
                val data = l_2()
                data.e("event", eventName)
                data.e("planId", planId)
                // status is sent as "activated" or "disabled". A null status omits the key, so
                // null and false report differently.
                status?.let {
                    data.e("status", if (it) "activated" else "disabled")
                }
                data.e("action", action.value)
                // day is widened to Long here but put as an Int in the Bundle.
                day?.let {
                    data.c(it.toLong(), "day")
                }
                data.c(TimeHelper.now(), "timestamp")
                b(data)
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
     * value is the string that gets reported. Constant names are never sent, but changing a value
     * changes the reported data.
     */
    enum class PlanAction(val value: String) {
        SHOW("show"),
        START("start"),
        START_TODAY("starttoday"),
        DONE("done")
    }
}
