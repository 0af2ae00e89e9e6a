package app.constraints

import android.content.Context
import app.executor.TaskExecutor
import app.network.NetworkState

/**
 * Every tracker receives the application context rather than the given one, and all four share the
 * same task executor.
 */
class ConstraintTrackers(val context: Context, taskExecutor: TaskExecutor) {
    val batteryCharging: AdSdkListener<Boolean?>
    val batteryNotLow: BatteryNotLowTracker
    val networkState: AdSdkListener<NetworkState?>
    val storageNotLow: AdSdkListener<Boolean?>

    init {
        val appContext = context.applicationContext
        batteryCharging = BatteryChargingTracker(appContext, taskExecutor)
        batteryNotLow = BatteryNotLowTracker(context.applicationContext, taskExecutor)
        networkState = NetworkStateTracker(context.applicationContext, taskExecutor)
        storageNotLow = StorageNotLowTracker(context.applicationContext, taskExecutor)
    }
}
