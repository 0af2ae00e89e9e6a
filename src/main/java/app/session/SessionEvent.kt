/*
 * Bundles an event type with its session data and application info.
 */
package app.session

data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo
)
