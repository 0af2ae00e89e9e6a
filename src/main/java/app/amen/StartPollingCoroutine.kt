/*
 * Function object whose Long argument goes unused. It returns whether the activity's pending
 * permission is granted. When it is, it notifies the module binder according to the requested
 * permission and starts the result activity again.
 */
package app.amen

import android.Manifest
import android.content.Intent
import com.dravelin.bibledailyverse.module.amen.AmenResultActivity

class StartPollingCoroutine(
  private val activity: AmenResultActivity,
  private val permission: String
) : (Long) -> Boolean {
  override fun invoke(value: Long): Boolean {
    // No pending permission counts as granted
    val granted = activity.pendingPermission?.let {
      activity.isPermissionGranted(it)
    } ?: true
    if (granted) {
      // Any other permission skips the binder call and only relaunches the activity.
      if (permission == Manifest.permission.POST_NOTIFICATIONS) {
        AmenModule.moduleBinder.onRestart()
      } else if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
        AmenModule.moduleBinder.onResume()
      }
      activity.startActivity(
        Intent(activity, AmenResultActivity::class.java)
      )
    }
    return granted
  }
}
