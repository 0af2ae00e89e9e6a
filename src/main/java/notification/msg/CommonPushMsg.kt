package notification.msg

import app.util2.TimeConstants

abstract class CommonPushMsg : PushChannel(PushType.COMMON) {

  abstract fun buildPush(msg: MsgData): Any?

  final override fun intervalMs(): Long {
    // Common pushes use a 10 second (10,000 ms) interval, far shorter than cards or media.
    return TimeConstants.ONE_SECOND_MILLIS * 10
  }

}
