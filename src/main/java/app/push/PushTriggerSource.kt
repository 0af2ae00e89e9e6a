/*
 * Names the four sources from which a push can be triggered.
 */
package app.push

enum class PushTriggerSource {
    CLOSE_SYSTEM_DIALOGS,
    USER_PRESENT,
    FCM,
    LOOPER
}
