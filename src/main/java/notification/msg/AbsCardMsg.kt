package notification.msg

import app.notify.NotificationConfig
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.notification.FloatDialog
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import com.dravelin.bibledailyverse.notification.NotificationInitializer

abstract class AbsCardMsg : PushChannel(PushType.CARD) {

  abstract fun buildPush(msg: MsgData): Any?
  abstract suspend fun isEnabled(): Boolean

  abstract suspend fun waitBeforeShow(initDelay: Long): Boolean

  val msgHolder: NotificationConfig by lazy { NotificationInitializer.getConfig() }

  override suspend fun isReadyToShow(
    showEndTime: Long, initDelay: Long, skipValidate: Boolean, isSilent: Boolean, isStartup: Boolean, isActive: Boolean
  ): Boolean {
    if (!waitBeforeShow(showEndTime)) {
      return false
    }
    return canShowCard(skipValidate, isStartup, isActive)
  }

  // The card may only show while no float window / full-screen notification is on screen
  open suspend fun canShowCard(skipValidate: Boolean, isStartup: Boolean, isActive: Boolean): Boolean {
    // Forced path: shows only outside startup and active states, and only while no float dialog is
    // up (negative showState).
    if (skipValidate) {
      return !(isStartup || isActive) && FloatDialog.showState < 0
    }
    val enabled = isEnabled()
    // Enabled cards show only on startup or active, and are blocked by isEnabled2 or by a
    // full-screen notification already displayed.
    if (enabled) {
      if (msgHolder.isEnabled2()) {
        return false
      }
      return (isStartup || isActive) && FsiNotificationActivity.currentPushId < 0
    }
    // Disabled cards show only when neither starting up nor active.
    return !isStartup && !isActive
  }

  final override fun intervalMs(): Long {
    // 3 minutes = 180,000 ms between card pushes.
    return TimeConstants.ONE_MINUTE_MILLIS * 3
  }

}
