/*
 * Millisecond lengths from TimeUnit: 3,600,000 per hour, 60,000 per minute, 1,000 per second.
 */
package app.util2

import java.util.concurrent.TimeUnit

object TimeConstants {
    val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)
    val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)
}
