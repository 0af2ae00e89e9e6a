/*
 * Builds the WorkManager constraint trackers for battery charging, battery not low, network state
 * and storage not low. Each tracker is bound to the application context and the given task
 * executor.
 */
package app.constraints

import android.content.Context
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class ConstraintTrackers(val context: Context, taskExecutor: TaskExecutor) {
    val batteryCharging: ConstraintTracker<Boolean>
    val batteryNotLow: BatteryNotLowTracker
    val networkState: ConstraintTracker<NetworkState>
    val storageNotLow: ConstraintTracker<Boolean>

    init {
        // Trackers get the application context rather than the caller's context, so holding them
        // does not keep an activity alive.
        val appContext = context.applicationContext
        batteryCharging = BatteryChargingTracker(appContext, taskExecutor)
        batteryNotLow = BatteryNotLowTracker(context.applicationContext, taskExecutor)
        networkState = NetworkStateTracker(context.applicationContext, taskExecutor)
        storageNotLow = StorageNotLowTracker(context.applicationContext, taskExecutor)
    }
}
