/*
 * Loads mood-related content from the ResDB resource database: a random citation and sentence for
 * a mood, and a did-you-know text.
 */
package com.dravelin.bibledailyverse.module.mood

import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl

object MoodManager {
    data class MoodData(val citation: BibleCitation?, val sentence: String?)

    suspend fun randomMoodData(mood: MoodEntity.Mood): MoodData {
        /**
         * Looks up the mood by its position in Mood.entries plus one, so the first entry queries
         * "1".
         */
        val index = MoodEntity.Mood.entries.indexOf(mood) + 1
        /**
         * Assumes ResDB.getInstance() returns a ResDB_Impl; any other instance throws
         * ClassCastException.
         */
        val moodData = (ResDB.getInstance() as ResDB_Impl).moodDao.value.getRandomMood(index.toString())
        return MoodData(
            BibleCitation.create(moodData.citation ?: ""), moodData.sentence
        )
    }

    suspend fun fetchDidYouKnow(): String {
        return (ResDB.getInstance() as ResDB_Impl).didYouKnowDao.value.getAll().content
    }
}
