/*
 * Opens today's gospel and psalm screen from the Today fragment, first saving any cached
 * gospel-psalm record to the database.
 */
package app.home

import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import com.dravelin.bibledailyverse.module.amen.GospelPsalmActivity

suspend fun TodayFragment.toCurrentGospelPsalmDetail() {
    val cached = DailyDataCache.cachedGospelPsalm
    if (cached != null) {
        // The database write is skipped when nothing is cached.
        DatabaseHolder.instance.gospelPsalmDataDao.insertAll(arrayOf(cached))
    }
    // Runs in every case, after the insert if there was one.
    GospelPsalmActivity.open(requireContext(), DailyDataCache.getTodayGospel(), GospelPsalmActivity.Mode.Normal)
}
