/*
 * Exposes four settings as properties delegated to LongPref or BooleanPref, each bound to its own
 * key and default value.
 */
package app.amen

import app.util2.BooleanPref
import app.util2.LongPref

object AmenPreferences {
    var checkAmenTime: Long by LongPref("key_check_amen_time", -1L)

    var checkDevotionTime: Long by LongPref("key_check_devotion_time", -1L)

    var isAmenBgmOn: Boolean by BooleanPref("is_amen_bgm_on", true)

    var lastTodayAmenTime: Long by LongPref("key_last_today_amen_time", 0L)
}
