package com.dravelin.bibledailyverse.module.amen

import amen.AmenRecordManager
import android.content.Context
import app.amen.ThemeMode
import app.scope.AppScope
import kotlinx.coroutines.launch

/** What the Today tab asks about the daily verse and its Amen. */
object AmenManager {
    fun openAmen(context: Context, entryPoint: AmenActivity.EntryPoint) {
        AppScope.launch { toCurrentDailyVerseDetail(context, entryPoint, true) }
    }

    suspend fun getDailyVerse(): DailyVerseData2 = DailyDataCache.getTodayVerse()

    /** Amen said today in the period (day or night) of the given time. */
    suspend fun isFinished(time: Long): Boolean = DailyDataCache.hasDataForDay(time)

    fun typeOf(time: Long): ThemeMode = DailyDataCache.getTimePeriod(time)

    fun refreshState() = AmenRecordManager.instance.update()
}
