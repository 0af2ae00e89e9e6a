package notification.msg

import app.notification.style.BaseNotificationLayout
import app.notify.SuspendDataSource
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.notification.FloatDialog
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import com.dravelin.bibledailyverse.notification.NotificationInitializer

/** The device state a card is sent in. */
class SendContext(val overlayGranted: Boolean, val notifyEnabled: Boolean, val screenOff: Boolean, val locked: Boolean)

/**
 * A card message: the floating window with the overlay permission, else a notification with a
 * full-screen intent.
 */
abstract class AbsCardMsg : PushChannel(PushType.CARD) {

  fun buildPush(msg: MsgData): BaseNotificationLayout = createMessage(msg)

  abstract fun shouldSendAt(now: Long, context: SendContext): Boolean

  abstract fun supportGrouping(): Boolean

  abstract fun createMessage(data: MsgData): BaseNotificationLayout

  abstract suspend fun createData(isFloatWindow: Boolean): MsgData

  val msgHolder: SuspendDataSource by lazy { NotificationInitializer.moduleBinder }

  // The card may only show while no float window / full-screen notification is on screen, and
  // not while the host asks cards to wait (isEnabled2)
  override suspend fun checkShow(msOfDay: Long, now: Long, overlayGranted: Boolean, notifyEnabled: Boolean, screenOff: Boolean, locked: Boolean) =
    FloatDialog.currentPushId < 0 && FsiNotificationActivity.currentPushId < 0 && !msgHolder.isEnabled2() &&
      shouldSendAt(msOfDay, SendContext(overlayGranted, notifyEnabled, screenOff, locked))

  override suspend fun loadMsgData(isFloatWindow: Boolean) = createData(isFloatWindow).apply { canShowFsi = !isFloatWindow }

  final override fun intervalMs(): Long {
    // 3 minutes = 180,000 ms between card pushes.
    return TimeConstants.ONE_MINUTE_MILLIS * 3
  }

}
