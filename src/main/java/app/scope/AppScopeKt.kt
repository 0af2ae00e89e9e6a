package app.scope

import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB

/**
 * Inlined at each call site, so every call goes straight to DatabaseHolder.instance.
 */
inline fun AppScope.getDatabase(): DefDB = DatabaseHolder.instance
