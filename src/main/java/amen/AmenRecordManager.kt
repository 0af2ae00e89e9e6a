package amen

import app.mood.MoodStoreHolder

/** Keeps the resident notification in step with today's Amen. */
class AmenRecordManager {
    fun update() = MoodStoreHolder.instance.moduleBinder.refresh()

    companion object {
        val instance = AmenRecordManager()
    }
}
