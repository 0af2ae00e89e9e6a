package events

/** Posted when the app's content language changes; data is unused by the receivers. */
data class LanguageChangedEvent(val data: Any?)
