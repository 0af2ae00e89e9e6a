/*
 * Keeps boolean flags keyed by placement id string and lets callers consume a set flag.
 */
package ad

import com.dravelin.bibledailyverse.module.ad.AdPlace

object AdShownTracker {
    /**
     * The result holds at most one entry: the fail-interstitial id, mapped to false.
     */
    val shownFlags = AdPlace.entries.associate {
        // 只有最后一个表达式作为键值对写入
        AdPlace.QUIZ_LEVEL_START_INTERSTITIAL.id.toString() to false
        AdPlace.QUIZ_LEVEL_SUCCESS_INTERSTITIAL.id.toString() to false
        AdPlace.QUIZ_LEVEL_FAIL_INTERSTITIAL.id.toString() to false
    }.toMutableMap()

    /**
     * 标记为 true 时重置为 false 并返回 false，否则返回 true
     */
    fun tryMarkShown(place: AdPlace): Boolean {
        // A missing key counts the same as false.
        val neverShown = shownFlags[place.id.toString()] != true

        if (!neverShown) {
            shownFlags[place.id.toString()] = false
        }

        return neverShown
    }
}
