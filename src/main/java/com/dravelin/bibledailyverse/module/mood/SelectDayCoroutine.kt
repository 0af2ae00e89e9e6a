/*
 * Updates the mood calendar screen for a tapped day. Days without a scheme show the placeholder
 * icon with no lookup. Other days load that day's moods from the repository and show the first
 * one's icon, or the placeholder if none are found. Both paths show funFact only when isDateValid
 * holds for the day's time.
 */
package com.dravelin.bibledailyverse.module.mood

import android.view.View
import com.haibin.calendarview.Calendar as CalendarDay
import datetime.isDateValid
import app.mood.DrawableIds
import java.util.Calendar

suspend fun selectDay(calendar: CalendarDay, activity: MoodCalendarActivity) {
    if (!calendar.hasScheme()) {
        activity.binding.moodIcon.setImageResource(DrawableIds.svg_mood_placeholder)
        activity.binding.funFact.visibility = if (!calendar.timeInMillis.isDateValid()) View.GONE else View.VISIBLE
        return
    }
    // The bounds span the whole local day. For example, a time of 15:30 gives a start of
    // 00:00:00.000 and an end of 23:59:59.999 on the same date.
    val time = calendar.timeInMillis
    val cal = Calendar.getInstance()
    cal.timeInMillis = time
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
    val startTime = cal.timeInMillis
    cal.set(Calendar.HOUR_OF_DAY, 23)
    cal.set(Calendar.MINUTE, 59)
    cal.set(Calendar.SECOND, 59)
    cal.set(Calendar.MILLISECOND, 999)
    val endTime = cal.timeInMillis
    val todayData = activity.viewModel.repository.getMoodsBetween(startTime, endTime)
    val todayMood = todayData.firstOrNull()
    if (todayMood == null) activity.binding.moodIcon.setImageResource(DrawableIds.svg_mood_placeholder)
    else activity.binding.moodIcon.setImageResource(todayMood.mood.icon)
    activity.binding.funFact.visibility = if (!calendar.timeInMillis.isDateValid()) View.GONE else View.VISIBLE
}
