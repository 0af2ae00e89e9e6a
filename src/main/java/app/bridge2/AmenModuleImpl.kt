/*
 * Gives the mood feature data from the cached daily verse and the shared database. Each getter
 * reads DailyDataCache again on every access, so it reflects whatever verse is cached at that
 * moment.
 */
package app.bridge2

import app.amen.ThemeMode
import app.mood.MoodStore
import app.push.AllPushManager
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.module.amen.DailyDataCache

class AmenModuleImpl : BaseAppConfig(), MoodStore {

    override val value: Any? get() {
        val data = DailyDataCache.cachedDailyVerse
        return data?.imageRes?.realImg
    }

    override val db: DefDB get() {
        return DatabaseHolder.instance
    }

    override fun refresh() {
        AllPushManager.refreshResidentNotification(forceRecreate = true)
    }

    override val isReady: Boolean get() {
        val data = DailyDataCache.cachedDailyVerse
        // This is false when no verse is cached, because null never equals Day.
        return data?.type == ThemeMode.Day
    }
}
