package notification.msg

import app.notify.ResidentPrefs

abstract class PushChannel(val pushType: PushType) {

  /**
   * Whether the message may go out now: msOfDay is the local time of day, now the wall clock, then
   * the overlay permission, notifications enabled, screen off and device locked.
   */
  abstract suspend fun checkShow(
    msOfDay: Long, now: Long, overlayGranted: Boolean, notifyEnabled: Boolean, screenOff: Boolean, locked: Boolean
  ): Boolean

  fun resolveId(pushMsgType: PushMsgType): Long {
    // Returns the last push time stored for this message type on this channel, not a freshly
    // generated id.
    return ResidentPrefs.getLastPushTime(pushMsgType, pushType)
  }

  abstract fun intervalMs(): Long

  /** The message content; isFloatWindow when it goes to the floating window. */
  abstract suspend fun loadMsgData(isFloatWindow: Boolean): MsgData
}
