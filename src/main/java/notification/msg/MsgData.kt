package notification.msg

import android.os.Bundle

data class MsgData(
  val pushType: PushType,
  val pushMsgType: PushMsgType,
  val pushHostType: PushHostType,
  val title: String,
  val content: String,
  val img: Any,
  val bundle: Bundle?,
  val subPushId: Int = 0,
  val tag: String? = null,
  var canShowFsi: Boolean = false
) {

  // Packs message type, host type and sub id into one notification id
  fun toCode(): Int {
    val index1 = pushMsgType.ordinal
    val index2 = pushHostType.ordinal
    // Example: VERSE (4), FLOAT_WINDOW (1) and subPushId 7 give 401007. Codes stay distinct only
    // while subPushId is 0..999.
    return (index1 * 100000) + (index2 * 1000) + subPushId
  }

}
