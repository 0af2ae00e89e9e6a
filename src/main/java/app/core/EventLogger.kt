/*
 * Forwards coded events to AnalyticsTracker.logEventWithSubId, optionally dropping the sub-event.
 */
package app.core

import android.os.Bundle

object EventLogger {

    @JvmStatic
    fun logRateJumpFail(reason: String) {
        logEventWithCode(4, "rate_jump_fail", reason)
    }

    fun logEventWithCode(eventName: String, subEvent: String? = null) = logEventWithCode(4, eventName, subEvent)

    @JvmStatic
    fun logEventWithCode(flags: Int, eventName: String, subEvent: String?) {
        // Bit 2 clears the sub-event: 4 and 2 is 0, so it is kept, while 6 and 2 is 2, so it is
        // dropped.
        val finalSubEvent = if ((flags and 2) != 0) null else subEvent
        logEventIfNoBundle(eventName, finalSubEvent, null)
    }

    @JvmStatic
    fun logEventIfNoBundle(eventName: String, subEvent: String?, bundle: Bundle?) {
        // A non-null bundle means nothing is logged here.
        if (bundle == null) {
            AnalyticsTracker.logEventWithSubId(eventName, subEvent)
        }
    }
}
