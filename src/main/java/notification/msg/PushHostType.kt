/*
 * Places a message can show; the ordinal fills the thousands of MsgData.toCode.
 */
package notification.msg

enum class PushHostType {
  SYS_COMMON,
  FLOAT_WINDOW,
  MEDIA,
  RESIDENT,
  ACTIVITY
}
