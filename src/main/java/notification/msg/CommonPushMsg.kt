/*
 * Plain notification channel: checkShow, loadMsgData and buildPush forward to shouldSend,
 * createData and buildRenderer, and intervalMs is fixed at ten seconds.
 */
package notification.msg

import app.notification.style.BaseNotificationLayout
import app.util2.TimeConstants

abstract class CommonPushMsg : PushChannel(PushType.COMMON) {

  abstract suspend fun shouldSend(now: Long, miniInterval: Long, isOpenTouch: Boolean, morningMediaOpen: Boolean, nightMediaOpen: Boolean, nightCardOpen: Boolean): Boolean

  abstract suspend fun createData(isFloatWindow: Boolean): MsgData

  abstract fun buildRenderer(data: MsgData): BaseNotificationLayout

  /**
   * Arguments pass by position: msOfDay lands in now, now in miniInterval, and the four flags in
   * isOpenTouch, morningMediaOpen, nightMediaOpen, nightCardOpen.
   */
  override suspend fun checkShow(msOfDay: Long, now: Long, overlayGranted: Boolean, notifyEnabled: Boolean, screenOff: Boolean, locked: Boolean) =
    shouldSend(msOfDay, now, overlayGranted, notifyEnabled, screenOff, locked)

  override suspend fun loadMsgData(isFloatWindow: Boolean) = createData(isFloatWindow)

  fun buildPush(msg: MsgData): BaseNotificationLayout = buildRenderer(msg)

  final override fun intervalMs(): Long {
    return TimeConstants.ONE_SECOND_MILLIS * 10
  }

}
