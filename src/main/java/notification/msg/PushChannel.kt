package notification.msg

import app.notify.ResidentPrefs

abstract class PushChannel(val pushType: PushType) {

  abstract suspend fun isReadyToShow(
    showEndTime: Long, initDelay: Long, skipValidate: Boolean, isSilent: Boolean, isStartup: Boolean, isActive: Boolean
  ): Boolean

  fun resolveId(pushMsgType: PushMsgType): Long {
    // Returns the last push time stored for this message type on this channel, not a freshly
    // generated id.
    return ResidentPrefs.lastPushTime(pushMsgType, pushType)
  }

  abstract fun intervalMs(): Long

  abstract suspend fun send(isActive: Boolean): Boolean
}
