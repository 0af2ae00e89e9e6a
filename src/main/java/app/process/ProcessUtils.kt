package app.process

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

/**
 * Builds a process record for [processName] that is never marked as the default process.
 * When bit 4 of [defaultMask] is set, the importance falls back to 0.
 */
fun createProcessInfo(pid: Int, importance: Int, defaultMask: Int, processName: String): ProcessDetails {
    val builder = ProcessDetails.builder()
    builder.setProcessName(processName)
    builder.setPid(pid)
    // Infix and binds tighter than !=, so this tests (defaultMask and 4) != 0. A mask of 6 gives
    // importance 0, and a mask of 3 keeps the passed importance.
    builder.setImportance(if (defaultMask and 4 != 0) 0 else importance)
    builder.setDefaultProcess(false)
    return builder.build()
}

/**
 * Collects running processes that share the same uid as the calling package,
 * mapping each [ActivityManager.RunningAppProcessInfo] to a process record.
 */
fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
    val uid = context.applicationInfo.uid
    val packageName = context.applicationInfo.processName
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // A missing ActivityManager or a null runningAppProcesses list yields an empty result.
    val allProcesses = ArrayList(activityManager?.runningAppProcesses ?: emptyList())

    return allProcesses
        .filter { it.uid == uid }
        .map { process ->
            val builder = ProcessDetails.builder()
            // A single process without a name aborts the whole call.
            builder.setProcessName(process.processName ?: throw NullPointerException("Null processName"))
            builder.setPid(process.pid)
            builder.setImportance(process.importance)
            // Only the process named like the application's own process is flagged true.
            builder.setDefaultProcess(process.processName == packageName)
            builder.build()
        } as ArrayList<ProcessDetails>
}
