/*
 * Immutable snapshot of the install day, today's two click flags and an optional current mood
 * resource and text.
 */
package app.notify

data class ResidentInfo(
    val installDay: Long,
    val isTodayClickedDay: Boolean,
    val isTodayClickedAmend: Boolean,
    val curMoodRes: Int?,
    val curMoodText: String?
)
