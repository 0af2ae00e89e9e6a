/*
 * Formats remaining milliseconds as HH:MM:SS, passes it with the finished flag to action and
 * returns that flag. Only negative input counts as finished and shows 00:00:00; 0 is not finished.
 * For example, 3725000 ms gives 01:02:05.
 */
package quiz.cover

internal fun timerTick(until: Long, action: (String, Boolean) -> Unit): Boolean {
    val isFinish: Boolean = until < 0

    // Hours are not wrapped at 24, so 90 hours shows as 90.
    val hour = until.coerceAtLeast(0) / 1000 / 3600
    val minute = (until.coerceAtLeast(0) % (1000 * 3600)) / 1000 / 60
    val second = until.coerceAtLeast(0) % (1000 * 60) / 1000

    val dateTime = String.format(
        "%02d:%02d:%02d",
        hour, minute, second
    )

    action.invoke(dateTime, isFinish)

    return isFinish
}
