package notification.msg

import app.notification.style.BaseNotificationLayout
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
abstract class CardPushMsg : PushChannel(PushType.CARD) {

  abstract fun shouldSendAt(now: Long, context: SendContext): Boolean

  abstract fun supportGrouping(): Boolean

  abstract fun createMessage(data: MsgData): BaseNotificationLayout

  abstract suspend fun createData(isFloatWindow: Boolean): MsgData

  // A card never shows over another floating window or full-screen card, nor while the host asks
  // cards to wait (isEnabled2).
  override suspend fun checkShow(msOfDay: Long, now: Long, overlayGranted: Boolean, notifyEnabled: Boolean, screenOff: Boolean, locked: Boolean) =
    FloatDialog.currentPushId < 0 && FsiNotificationActivity.currentPushId < 0 && !NotificationInitializer.moduleBinder.isEnabled2() &&
      shouldSendAt(msOfDay, SendContext(overlayGranted, notifyEnabled, screenOff, locked))

  override suspend fun loadMsgData(isFloatWindow: Boolean) = createData(isFloatWindow).apply { canShowFsi = !isFloatWindow }

  fun buildPush(msg: MsgData): BaseNotificationLayout = createMessage(msg)

  // 3 minutes between card pushes.
  final override fun intervalMs(): Long = TimeConstants.ONE_MINUTE_MILLIS * 3
}
