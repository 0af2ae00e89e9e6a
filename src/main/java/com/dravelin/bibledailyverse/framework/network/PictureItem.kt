/*
 * Holds one entry's type, date and morning and night pictures. @Keep stops code shrinking from
 * removing or renaming it, and isPast tells whether the yyyy-MM-dd date lies before today.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

import com.blankj.utilcode.util.TimeUtils.getSafeDateFormat as getDateFormat

import java.text.DateFormat
import java.text.ParseException
import java.util.Calendar

@Keep
data class PictureItem(
    val type: Int,
    val date: String,
    val morningPic: String,
    val nightPic: String
) {
    companion object {
        const val TIME_FORMAT = "yyyy-MM-dd"
    }

    /**
     * Compares two start-of-day timestamps. Today's midnight comes from the default Calendar, and
     * the parsed date is also at midnight, so a date equal to today returns false and yesterday
     * returns true.
     */
    fun isPast(): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val time = calendar.time
        val todayTimeStamp = time.time
        val format: DateFormat = getDateFormat(TIME_FORMAT)
        // a date that cannot be parsed counts as -1, so it is treated as past
        val dateTimeStamp = try {
            format.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
            -1L
        }
        return dateTimeStamp < todayTimeStamp
    }
}
