/*
 * Records an action at an ad place together with device time context: the local UTC offset, the
 * device clock, the stored first-open time and the package's first install time. buildData emits
 * this as a one-element JSON array for the report pipeline. logEvent sends the same keys as a
 * Bundle through AnalyticsTracker. Each call recomputes every time value instead of caching it, so
 * the two outputs can differ.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import analytics2.TimeProvider as TimeHelper
import app.core.AnalyticsTracker
import app.core.AppPrefs
import app.eventreport.ReportCallbackAdapter
import com.dravelin.bibledailyverse.base.Ktx
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.TimeZone

@SuppressLint("RestrictedApi")
class AdTrackEvent(
    /** 广告位 */
    val adPlace: String,
    /** 触发动作 */
    val action: String
) : ReportCallbackAdapter() {
    val eventName = "ad_track"

    override fun buildData(context: Context): JsonArray {
        return JsonArray().apply {
            try {
                val data = JsonObject()
                data.addProperty("event", eventName)
                data.addProperty("action", action)
                data.addProperty("ad_place", adPlace)
                // The offset in milliseconds is cut down to whole hours by integer division, which
                // truncates toward zero. UTC+5:30 is 19,800,000 ms and becomes "5". UTC-3:30
                // becomes "-3".
                data.addProperty(
                    "time_zone",
                    (TimeZone.getDefault()
                        .getOffset(System.currentTimeMillis()) / 1000 / 60 / 60).toString()
                )
                data.addProperty("device_time", System.currentTimeMillis())
                data.addProperty("first_open_time", AppPrefs.getFirstOpenTime2())
                // getPackageInfo can throw if the package lookup fails. In buildData the catch
                // turns that into an empty array.
                data.addProperty("first_install_time", Ktx.app.packageManager.getPackageInfo(Ktx.app.packageName, 0).firstInstallTime)
                data.addProperty("timestamp", TimeHelper.now())
                add(data)
            } catch (_: Exception) {
            }
        }
    }

    fun logEvent() {
        AnalyticsTracker.logEventWithBundle(this, eventName, Bundle().apply {
            putString("event", eventName)
            putString("action", action)
            putString("ad_place", adPlace)
            putString(
                "time_zone",
                (TimeZone.getDefault()
                    .getOffset(System.currentTimeMillis()) / 1000 / 60 / 60).toString()
            )
            putLong("device_time", System.currentTimeMillis())
            putLong("first_open_time", AppPrefs.getFirstOpenTime2())
            putLong("first_install_time", Ktx.app.packageManager.getPackageInfo(Ktx.app.packageName, 0).firstInstallTime)
            putLong("timestamp", TimeHelper.now())
        })
    }
}
