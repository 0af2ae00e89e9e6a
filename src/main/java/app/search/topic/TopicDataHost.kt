/*
 * Supplies a definitions database and applies a unit, chapter and verse selection.
 */
package app.search.topic

import app.ids.ConfigProvider
import com.dravelin.bibledailyverse.bible.db.DefDB

interface TopicDataHost : ConfigProvider {
    fun getDefDB(): DefDB
    fun applySelection(unit: Int, chapter: Int, verse: Int)
}
