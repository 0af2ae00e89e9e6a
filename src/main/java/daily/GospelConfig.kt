package daily

import app.amen.AmenPreferences

/** When today's gospel and psalm was opened, and when it is ready to read. */
object GospelConfig {
    var lastOpenTime: Long
        get() = AmenPreferences.checkDevotionTime
        set(value) {
            AmenPreferences.checkDevotionTime = value
        }

    /** The gospel and psalm of the current period come with the content, so they are always ready. */
    fun lastReadTime(): Long = System.currentTimeMillis()
}
