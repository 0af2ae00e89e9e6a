/*
 * Media channel: fixed one-hour interval, subclass-built push object, and PendingAction pairing an
 * action id with its PendingIntent.
 */
package notification.msg

import android.app.PendingIntent
import app.util2.TimeConstants

abstract class MediaPushMsg : PushChannel(PushType.MEDIA) {

  abstract fun buildPush(msg: MsgData): Any

  final override fun intervalMs(): Long {
    return TimeConstants.ONE_HOUR_MILLIS
  }

  class PendingAction(
    val actionId: Int,
    val pendingIntent: PendingIntent
  )
}
