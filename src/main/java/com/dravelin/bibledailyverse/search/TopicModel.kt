/*
 * Holds one topic entry: its ids, its title, an optional source reference and an optional
 * sentence. @Keep stops code shrinking from removing or renaming the class. parse() must run
 * before bibleCitation and topicIconRes are read, since it fills both from from and topicId.
 * isValid decides whether an entry has enough data to use.
 */
package com.dravelin.bibledailyverse.search

import androidx.annotation.Keep
import com.dravelin.bibledailyverse.R.drawable as DrawableIds
import com.dravelin.bibledailyverse.framework.bible.BibleCitation

@Keep
class TopicModel(
    val id: String,
    val topicId: String,
    val topic: String,
    val from: String?,
    val sentence: String?,
    var bibleCitation: BibleCitation?,
    var topicIconRes: Int?
) {
    /**
     * The citation is built only when from is non-null and is null otherwise. For the icon,
     * topicId "3" gives svg_topic_children. A numeric id missing from the map, such as "20", gives
     * null without an exception. A non-numeric id throws in toInt and falls back to the first
     * entry of the map, svg_topic_love.
     */
    suspend fun parse() {
        bibleCitation = from?.let { BibleCitation.create(it) }
        topicIconRes = runCatching {
            icons[topicId.toInt()]
        }
            .getOrElse {
                // a non-numeric topic id falls back to the first icon
                icons.values.first()
            }
    }

    /**
     * At least one of from or sentence must be present. For example, a null from with a non-null
     * sentence is still valid.
     */
    val isValid: Boolean
        get() = topicId.isNotBlank() && topic.isNotBlank() && (from != null || sentence != null)

    companion object {
        private val icons = mapOf(
            1 to DrawableIds.svg_topic_love,
            2 to DrawableIds.svg_topic_forgiveness,
            3 to DrawableIds.svg_topic_children,
            4 to DrawableIds.svg_topic_worry,
            5 to DrawableIds.svg_topic_sickness,
            6 to DrawableIds.svg_topic_fear,
            7 to DrawableIds.svg_topic_sadness,
            8 to DrawableIds.svg_topic_anger,
            9 to DrawableIds.svg_topic_marriage,
            10 to DrawableIds.svg_topic_prayer,
            11 to DrawableIds.svg_topic_friend,
            12 to DrawableIds.svg_topic_time,
            13 to DrawableIds.svg_topic_sin,
            14 to DrawableIds.svg_topic_gospel,
            15 to DrawableIds.svg_topic_economy,
            16 to DrawableIds.svg_topic_new_life,
        )
    }
}
