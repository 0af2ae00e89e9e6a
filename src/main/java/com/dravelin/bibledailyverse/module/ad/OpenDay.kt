package com.dravelin.bibledailyverse.module.ad

/**
 * A day rule of an ad place, from the "openDay" list of its ad unit ("1,3"): the place opens on
 * that day after the first launch (day 1 is the first launch's day). Screens read it as
 * AdShowRule / AdFrequency (DAY_7: the place keeps its softer rule during the first week).
 */
enum class OpenDay(val day: Long) {
    DAY_1(1), DAY_2(2), DAY_3(3), DAY_7(7);

    companion object {
        fun parseForOpenDay(day: Long): OpenDay = entries.first { it.day == day }
    }
}
