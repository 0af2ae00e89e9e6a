package event

/**
 * How an event goes over the bus (viewmodel.EventViewModel): isSticky replays the last event to
 * new observers, isLatest keeps only the newest one for a slow observer.
 */
enum class EventMode(val isSticky: Boolean, val isLatest: Boolean) {
    Common(false, false),
    Sticky(true, false),
    Latest(false, true)
}
