/*
 * Lists what mood code needs from its host: the database, a value, refresh and readiness.
 */
package app.mood

import app.ids.ConfigProvider
import com.dravelin.bibledailyverse.bible.db.DefDB

/**
 * 心情模块依赖的接口，由 [MoodStoreHolder] 持有。
 */
interface MoodStore : ConfigProvider {
    val value: Any?
    val db: DefDB
    fun refresh()
    val isReady: Boolean
}
