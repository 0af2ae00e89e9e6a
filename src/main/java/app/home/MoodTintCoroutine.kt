/*
 * Sets the tint of the header mood button on the Today fragment from the current mood and today's
 * verse theme.
 */
package app.home

import android.content.res.ColorStateList
import android.graphics.Color

import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.module.amen.DailyDataCache

import app.amen.ThemeMode
import android.text.format.DateUtils

suspend fun TodayFragment.refreshBtnMoodTint() {
    val iconButton = headerBinding.btnMood
    val currentMoodEntity = currentMood
    // A mood created today keeps the icon's own colors: the tint is removed and no verse is read.
    if (currentMoodEntity != null && DateUtils.isToday(currentMoodEntity.creationTime)) {
        iconButton.imageTintList = null
        return
    }
    // With no mood, or only an older one, the tint follows the theme of today's verse.
    val today = DailyDataCache.getTodayVerse()
    val color = when (today.type) {
        // Day themes get partly transparent black and Night themes partly transparent white, so
        // the icon contrasts with each background.
        ThemeMode.Day -> Color.parseColor("#B3000000")
        ThemeMode.Night -> Color.parseColor("#B3FFFFFF")
    }
    iconButton.imageTintList = ColorStateList.valueOf(color)
}
