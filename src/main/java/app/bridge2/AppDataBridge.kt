package app.bridge2

import app.amen.ThemeMode
import app.core.BibleRepository
import app.mood.MoodStoreHolder
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB

/**
 * The app side of the base modules (API, content sync, sharing), bound to
 * app.core.RequestCancelController. The content sync hands it the ids of content rows the server
 * deleted, so the user's rows that point at them go too.
 */
class AppDataBridge : BaseAppConfig(), BibleRepository {

    /** Install-event hooks of the analytics module; the app adds nothing there. */
    override fun refresh() {}

    override fun release() {}

    override val database: DefDB
        get() = DatabaseHolder.instance

    override fun getKey(): String = ""

    /** The image of the day's verse, which the share card shows (null while none is cached). */
    override fun load(): Any? = MoodStoreHolder.instance.moduleBinder.value

    /** Gospel/psalm content deleted: drop the user's gospel/psalm days that used it. */
    override suspend fun fetchPage(viewGroups: ArrayList<String>): Any? =
        database.gospelPsalmDataDao.deleteByGospelResIds(viewGroups)

    /** Day (reset) or night verses deleted: drop the user's daily verses that used them. */
    override suspend fun syncItems(viewGroups: ArrayList<String>, reset: Boolean): Any? =
        database.dailyVerseDao.deleteByIdsAndType(viewGroups, if (reset) ThemeMode.Day else ThemeMode.Night)

    /** Plans deleted: drop the user's plans. */
    override suspend fun queryItems(viewGroups: ArrayList<String>): Any? =
        database.getPlanDao().deleteByIds(viewGroups)
}
