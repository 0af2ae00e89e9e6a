/*
 * Declares the contract for a Bible data source. It has lifecycle calls, a DefDB handle and a key,
 * plus suspend methods that fetch, sync or query items for a list of view groups.
 */
package app.core

import app.ids.ConfigProvider
import com.dravelin.bibledailyverse.bible.db.DefDB

interface BibleRepository : ConfigProvider {

    fun refresh()

    fun release()

    val database: DefDB

    fun getKey(): String

    fun load(): Any?

    suspend fun fetchPage(viewGroups: ArrayList<String>): Any?

    suspend fun syncItems(viewGroups: ArrayList<String>, reset: Boolean): Any?

    suspend fun queryItems(viewGroups: ArrayList<String>): Any?
}
