package datetime

import app.util2.TimeConstants

// True when this time is less than a minute ago.
fun Long.isAfterNowIn1Minute(): Boolean = System.currentTimeMillis() - this < TimeConstants.ONE_MINUTE_MILLIS
