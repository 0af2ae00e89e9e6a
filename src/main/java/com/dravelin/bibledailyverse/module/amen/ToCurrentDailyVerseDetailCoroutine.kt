package com.dravelin.bibledailyverse.module.amen

import android.content.Context
import app.amen.AmenPreferences

/**
 * Records the current time as checkAmenTime, then opens AmenActivity on today's cached verse with
 * the given entry point.
 */
suspend fun toCurrentDailyVerseDetail(launchContext:Context, callback: AmenActivity.EntryPoint, isCurrent:Boolean){
    val context =  launchContext

    val now = System.currentTimeMillis()
    AmenPreferences.checkAmenTime = now
    AmenActivity.start(context, DailyDataCache.getTodayVerse(), callback,isCurrent)
}
