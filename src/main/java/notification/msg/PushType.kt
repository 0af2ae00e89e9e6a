/*
 * The family a PushChannel is built with; it also keys stored last-push times.
 */
package notification.msg

enum class PushType {
  COMMON,
  CARD,
  MEDIA,
  RESIDENT,
}
