/*
 * Message kinds; MsgData.toCode multiplies the ordinal by 100000, so reordering shifts ids.
 */
package notification.msg

enum class PushMsgType {
  MORNING_PRAY,
  NIGHT_PRAY,
  QUIZ,
  PLAN,
  VERSE,
  RESIDENT,
  AUDIO_PLAYER,
  MOOD
}
