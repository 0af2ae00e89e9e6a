package app.home

import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import com.dravelin.bibledailyverse.module.amen.GospelPsalmActivity

suspend fun TodayFragment.toCurrentGospelPsalmDetail() {
    val cached = DailyDataCache.getCachedGospelPsalm();
    // A cached entry is stored in the gospel table before the screen opens; with none, nothing is
    // inserted.
    if (cached != null) {
        DailyDataCache.getResDb().gospelDao().insertGospelPsalm(cached)
    }
    GospelPsalmActivity.open(requireContext(), DailyDataCache.getTodayGospel(), GospelPsalmActivity.Mode.Normal)
}
