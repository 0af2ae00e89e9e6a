package app.bible

/** Posted when the voice or the speed of the Bible audio changes; the player reloads. */
class AudioSettingChangedEvent
