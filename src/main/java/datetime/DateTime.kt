package datetime

/** A day that has begun: the time is not in the future. */
fun Long.isDateValid(): Boolean = this <= System.currentTimeMillis()
