package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.absoluteValue

object DateUtils {
    /**
     * Local time into the day at [time], in ms, with the zone's offset at that instant (daylight
     * saving included): at UTC 23:00 with a +2h offset, (23h + 2h) % 24h = 1h = 3,600,000.
     */
    fun localMillisOfDay(time: Long): Long =
        (time + TimeZone.getDefault().getOffset(time)) % TimeUnit.DAYS.toMillis(1)

    /**
     * Whole days in [millis] between two local midnights. Half a day is added before truncating
     * so the 23 h and 25 h days of a daylight-saving change round to whole days.
     */
    fun wholeDays(millis: Long): Long =
        TimeUnit.DAYS.convert(millis + TimeUnit.HOURS.toMillis(12), TimeUnit.MILLISECONDS)

    /**
     * 判断是否需要刷新：超过13小时或处于不同的时间段
     */
    fun shouldRefresh(
        lastTime: Long, currentTime: Long
    ): Boolean {
        val isDaytime = isDaytime(lastTime)
        val currentIsDaytime = isDaytime(currentTime)
        val absTimeDiff = abs(lastTime - currentTime)

        // Formatting and parsing back truncates both times to local midnight; dayDiff 0 means the
        // same calendar date.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val updatedAtDateStr = sdf.format(lastTime)
        val currentTimeDateStr = sdf.format(currentTime)

        val updatedAtDate = sdf.parse(updatedAtDateStr)
        val currentTimeDate = sdf.parse(currentTimeDateStr)

        val dateDiffMill = abs((updatedAtDate?.time ?: 0) - (currentTimeDate?.time ?: 0))
        val dayDiff = wholeDays(dateDiffMill).absoluteValue

        // Same date and period refreshes only at night past 13 hours. Otherwise it refreshes,
        // unless both are night on different dates within 13 hours: 23:00 to 03:00 next day does
        // not.
        return if (isDaytime == currentIsDaytime && dayDiff == 0L) {
            // 同一天同一时段 夜晚且更新时间已经超过13个小时
            !isDaytime && absTimeDiff > 13 * TimeConstants.ONE_HOUR_MILLIS
        } else {
            // 跨天但处于同一个夜晚且未超过13个小时时不刷新
            !(isDaytime == currentIsDaytime && dayDiff != 0L && !isDaytime) || absTimeDiff > 13 * TimeConstants.ONE_HOUR_MILLIS
        }
    }

    /**
     * 5:00 - 18:00为白天，反之为夜晚
     *
     * @param time 要判断的时间，可以为空，为空时则使用系统时间
     */
    fun isDaytime(time: Long?): Boolean {
        val calendar = Calendar.getInstance()
        calendar.clear()
        if (time != null) {
            calendar.setTimeInMillis(time)
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis())
        }
        val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
        // Hours 5 through 17 inclusive, so 17:59 is daytime and 18:00 is night, in the default
        // time zone.
        return hourOfDay in 5..17
    }
}
