/*
 * Shared notification helpers: they build the intents and pending intents that open the main
 * screen with a push's extras, read screen, lock and foreground state through lazily fetched
 * system services, and throttle permission reports. buildIntent and buildPendingIntent take their
 * id from an explicit pushId or else msgData.toCode(), so the pending intent's request code
 * matches the push_id extra. The report throttling keeps two Prefs entries per permission, a
 * version and a time. reportPermissionIfNeeded reads both, and saveReportState rewrites both after
 * every report.
 */
package app.notify

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import com.blankj.utilcode.util.AppUtils
import app.core.EventLogger
import com.hjq.permissions.XXPermissions
import com.dravelin.bibledailyverse.base.Ktx
import notification.msg.MsgData
import app.util2.Prefs
import app.util2.TimeConstants
import java.util.Calendar
import java.util.TimeZone

object NotifyUtils {
    /** Every push opens the main screen, which routes it on (app.link.AccountAuthActivity). */
    const val MAIN_ACTIVITY = "com.dravelin.bibledailyverse.bible.home.MainActivity"

    /**
     * Created on first use, so Ktx.app must already be set when getStore is first called.
     */
    val storeLazy: Lazy<NotificationManagerCompat> = lazy {
        NotificationManagerCompat.from(Ktx.app)
    }
    
    val powerManagerLazy: Lazy<PowerManager> = lazy {
        Ktx.app.getSystemService(Context.POWER_SERVICE) as PowerManager
    }
    
    val keyguardManagerLazy: Lazy<KeyguardManager> = lazy {
        Ktx.app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }
    
    fun getStore(): NotificationManagerCompat {
        return storeLazy.value
    }

    /**
     * push_other_params receives a clone of msgData.bundle, or null when msgData has no bundle.
     */
    fun buildIntent(context: Context, msgData: MsgData, pushId: Int? = null): Intent {
        val id = pushId ?: msgData.toCode()

        val intent = Intent().setClassName(context, NotifyUtils.MAIN_ACTIVITY)
            .putExtra("push_other_params", msgData.bundle?.clone() as Bundle?)
            .putExtra("push_host_type", msgData.pushHostType)
            .putExtra("push_msg_type", msgData.pushMsgType)
            .putExtra("push_type", msgData.pushType)
            .putExtra("push_id", id)
        return intent
    }

    fun buildPendingIntent(
        context: Context,
        msgData: MsgData,
        intent: Intent? = null,
        pushId: Int? = null
    ): PendingIntent {
        // Intents that target the same class are told apart by request code, so the id chosen here
        // decides whether two pushes share one PendingIntent.
        val id = pushId ?: msgData.toCode()
        val finalIntent = intent ?: buildIntent(context, msgData, pushId)
        return PendingIntent.getActivity(
            context,
            id,
            finalIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** Pushes go to the quiet channel while the app is in front, else heads-up. */
    fun useLowChannel(): Boolean = AppUtils.isAppForeground()

    fun isScreenOn(): Boolean {
        return powerManagerLazy.value
            .isInteractive
    }

    /**
     * Returns false whenever the keyguard is showing, whether or not it is secured.
     */
    fun isDeviceUnlocked(): Boolean {
        return !keyguardManagerLazy.value
            .isKeyguardLocked
    }

    /**
     * Only reports and never asks for the permission: when POST_NOTIFICATIONS is granted, it logs
     * Notify_Enabled with code 4, subject to the throttling below.
     */
    fun requestNotificationPermission() {
        reportPermissionIfNeeded(
            "android.permission.POST_NOTIFICATIONS"
        ) { EventLogger.logEventWithCode(4, "Notify_Enabled", "1") }
    }

    // Runs the report for a granted permission once per app version and once per day (GMT-5)
    fun reportPermissionIfNeeded(permission: String, report: () -> Any?) {
        // Nothing is stored while the permission is denied, so the first check after it is granted
        // reports at once.
        if (!XXPermissions.isGranted(
                Ktx.app,
                permission
            )) {
            return
        }
        
        val lastVersionKey = "e9bc2ef654a34730_$permission"
        val versionName = AppUtils.getAppVersionName()
        val lastVersion = 
        Prefs.preferences
            .getString(lastVersionKey, "")
        
        // A new app version reports straight away and resets both stored values.
        if (versionName != lastVersion) {
            report()
            saveReportState(permission, versionName)
            return
        }
        
        val lastTimeKey = "e9bc2ef654a34721_$permission"
        val lastReportTime = 
        Prefs.preferences
            .getLong(lastTimeKey, 0L)
        
        // No stored time yet means no report has been recorded for this version, so report now.
        if (lastReportTime <= 0) {
            report()
            saveReportState(permission, versionName)
            return
        }
        
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // A fixed GMT-5 offset is used, so the day rolls over at 05:00 UTC whatever the device's
        // zone.
        calendar.timeZone = if (TextUtils.isEmpty("GMT-5")) null else kotlin.runCatching { TimeZone.getTimeZone("GMT-5") }.getOrNull()
        calendar.timeInMillis = lastReportTime
        // Packs the date as a number of the form yyyymmdd. For example, month index 2 and day 7
        // give year*10000 + 307, because Calendar months start at 0.
        val lastDateInt = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE)
        
        calendar.timeInMillis = currentTime
        val currentDateInt = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE)
        
        // This compares for inequality, so any change of day reports, including a clock set back
        // to an earlier day.
        if (currentDateInt != lastDateInt) {
            report()
            saveReportState(permission, versionName)
        }
    }

    /**
     * Both values are written on each report: the time as now and the version as given. They go in
     * two separate edits.
     */
    fun saveReportState(permission: String, versionName: String) {
        val lastTimeKey = "e9bc2ef654a34721_$permission"
        val lastVersionKey = "e9bc2ef654a34730_$permission"
        
        Prefs.preferences
            .edit {
                putLong(lastTimeKey, System.currentTimeMillis())
            }
        Prefs.preferences
            .edit {
                putString(lastVersionKey, versionName)
            }
    }

    /**
     * currentHour must be in the same unit as TimeConstants.ONE_HOUR_MILLIS. A window that crosses midnight,
     * with start after end, never matches. With 8 and 10, the global check accepts 8h through 10h
     * inclusive, while the other check excludes 10h itself.
     */
    fun isInTimeWindow(
        startHour: Int,
        endHour: Int,
        currentHour: Long,
        forGlobalTimeSpan: Boolean
    ): Boolean {
        // With equal hours, for example 8 and 8, the global check matches only the instant 8h. The
        // other check can never match, since it needs a value both below 8h and at least 8h.
        if (startHour > endHour) {
            return false
        }
        if (forGlobalTimeSpan) {
            if (currentHour <= endHour * TimeConstants.ONE_HOUR_MILLIS && startHour * TimeConstants.ONE_HOUR_MILLIS <= currentHour) {
                return true
            }
        } else {
            if (currentHour < endHour * TimeConstants.ONE_HOUR_MILLIS && startHour * TimeConstants.ONE_HOUR_MILLIS <= currentHour) {
                return true
            }
        }
        return false 
    }
}
