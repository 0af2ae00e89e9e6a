package app.dialog2

import app.util2.LongPref

/**
 * When the resident notification's "days with God" and "pray now" parts were last tapped; their red
 * dots show until tapped on the day.
 */
object ResidentClickStore {
    var residentDayTime by LongPref("key_resident_day_click_time", 0L)
    var residentPrayTime by LongPref("key_resident_pray_click_time", 0L)
}
