package com.dravelin.bibledailyverse.module.ad

import ad.AdEventType
import ad.AdType
import app.core.AppPrefs
import app.util2.TimeConstants
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's ad places. id is the adUnitId of the ad unit list (asset "ad_place", or the one kept in
 * AppPrefs), which maps it to the OptAd placement (AdManager.adPlaceMap). The id, as text, is also
 * the position id passed to the SDK on show.
 */
enum class AdPlace(val id: Int, val type: AdType) {
    OPEN_AD(1, AdType.OPEN_AD),
    INTER_OPEN_AD(2, AdType.INTERSTITIAL),
    OPEN_AD_PRELOAD(3, AdType.OPEN_AD),
    INTER_OPEN_AD_PRELOAD(4, AdType.INTERSTITIAL),
    INTERSTITIAL_BASE(5, AdType.INTERSTITIAL),
    NATIVE_BASE(6, AdType.NATIVE),
    FULLSCREEN_NATIVE(7, AdType.NATIVE),
    HOME_LIST_NATIVE(8, AdType.NATIVE),
    VERSE_BOTTOM_NATIVE(9, AdType.NATIVE),
    VERSE_AMEN_RESULT_NATIVE(10, AdType.NATIVE),
    VERSE_AMEN_INTERSTITIAL(11, AdType.INTERSTITIAL),
    TOPIC_ANSWER_INTERSTITIAL(12, AdType.INTERSTITIAL),
    QUIZ_LEVEL_START_INTERSTITIAL(13, AdType.INTERSTITIAL),
    QUIZ_LEVEL_SUCCESS_INTERSTITIAL(14, AdType.INTERSTITIAL),
    QUIZ_LEVEL_FAIL_INTERSTITIAL(15, AdType.INTERSTITIAL),
    QUIZ_LEVEL_BACK_INTERSTITIAL(16, AdType.INTERSTITIAL),
    QUIZ_PUZZLE_START_INTERSTITIAL(17, AdType.INTERSTITIAL),
    QUIZ_PUZZLE_SUCCESS_INTERSTITIAL(18, AdType.INTERSTITIAL),
    QUIZ_PUZZLE_FAIL_BACK_INTERSTITIAL(19, AdType.INTERSTITIAL),
    QUIZ_PUZZLE_FAIL_RETRY_INTERSTITIAL(20, AdType.INTERSTITIAL),
    QUIZ_PUZZLE_BACK_INTERSTITIAL(21, AdType.INTERSTITIAL),
    QUIZ_PUZZLE_SUCCESS_NATIVE(22, AdType.NATIVE),
    QUIZ_PUZZLE_FAIL_NATIVE(23, AdType.NATIVE),
    PLACE_1(24, AdType.NATIVE);

    /** Counts that the place was about to show an ad (the SDK's "should show" core event). */
    fun shouldShowCoreEvent() {
        type.coreEventAd().shouldShow(id.toString())
    }

    companion object {
        /** The open-day rules of each place, filled by AdManager.fetchAdUnits. */
        val adOpenDayMap = ConcurrentHashMap<AdPlace, ArrayList<OpenDay>>()

        fun keyOf(place: AdPlace): String = place.id.toString()

        fun labelOf(place: AdPlace): String = place.name

        /** The OptAd placement of the place, or null when it has no ad unit. */
        fun cachedAd(place: AdPlace): String? = AdManager.adPlaceMap[place]

        fun isValid(place: AdPlace): Boolean = !cachedAd(place).isNullOrBlank()

        /** Day of use: 1 on the first launch's day. */
        private fun currentDay(): Long {
            val first = AppPrefs.firstOpenTime
            if (first <= 0L) return 1L
            return (System.currentTimeMillis() - first) / (24 * TimeConstants.ONE_HOUR_MILLIS) + 1
        }

        /** The place's day rule, or null when its unit has none. */
        fun getShowRule(place: AdPlace): OpenDay? = adOpenDayMap[place]?.firstOrNull()

        fun getRemainingFreeTimes(place: AdPlace): OpenDay? = getShowRule(place)

        /** A place with a unit whose open day (if any) has come. */
        fun isAllowed(place: AdPlace): Boolean {
            if (!isValid(place)) return false
            val days = adOpenDayMap[place]
            return days.isNullOrEmpty() || days.any { currentDay() >= it.day }
        }

        /** isAllowed, once the SDK has been started. */
        fun canShow(place: AdPlace): Boolean = AdManager.sdkInitialized && isAllowed(place)

        private fun placeOf(info: OptAdInfo?): AdPlace? = entries.firstOrNull { it.id.toString() == info?.positionId }

        /** Counts a click or a show of the place the ad was shown for (its position id). */
        fun trackEvent(info: OptAdInfo?, event: AdEventType) {
            val place = placeOf(info) ?: return
            val coreEvent = place.type.coreEventAd()
            if (event == AdEventType.CLICK) coreEvent.click(place.id.toString()) else coreEvent.show(place.id.toString())
        }

        fun trackShowSuccess(info: OptAdInfo?) = trackEvent(info, AdEventType.SHOW)
    }
}
