/*
 * Handles a tap on the amen button: it drops repeat taps, logs a click event, records rating flags
 * and shows the amen animation dialog, whose dismissal requests an interstitial with
 * AmenResultLauncher as fallback. A coroutine on the activity's lifecycle scope preloads daily
 * data, counts first-day amen clicks for one-time events when the activity was started with
 * reportAmenClick, and stores the amen time when the verse date is today. The last-click time
 * lives as a tag on the button view and is updated at the end of each accepted tap.
 */
package com.dravelin.bibledailyverse.module.amen

import app.amen.AmenAnimationDialog
import app.amen.AmenPreferences
import amen.AmenRecordManager
import app.amen.ThemeMode
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import app.ids.ClickTimeResIds
import app.core.AppPrefs
import app.core.EventLogger
import dateformat.DateFormatCache
import kotlinx.coroutines.launch
import app.util2.Prefs
import app.click.ClickTagUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class AmenClickListener(
    private val view: TextView,
    private val activity: AmenActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // ignore repeated taps within 600 ms
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        // For example, an accepted tap at 10,000 ms elapsed time followed by one at 10,400 ms
        // gives 400 < 600, so the second returns before any logging; with no tag yet the stored
        // time counts as 0.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return

        when (activity.entryPoint) {
            AmenActivity.EntryPoint.Normal -> {
                when (activity.verseData.type) {
                    ThemeMode.Day ->
                        EventLogger.logEventWithCode(0, "verse_click", "day")

                    ThemeMode.Night ->
                        EventLogger.logEventWithCode(0, "verse_click", "night")
                }
            }

            AmenActivity.EntryPoint.Push -> {
                when (activity.verseData.type) {
                    ThemeMode.Day ->
                        EventLogger.logEventWithCode(0, "push_verse_click", "day")

                    ThemeMode.Night ->
                        EventLogger.logEventWithCode(0, "push_verse_click", "night")
                }
            }

            AmenActivity.EntryPoint.Other, null -> {

            }
        }

        activity.lifecycleScope.launch {
            DailyDataCache.preload()

            if (activity.reportAmenClick) {
                val firstOpenTime = AppPrefs.firstOpenTime
                val daysSinceFirstOpen: Long? =
                    if (firstOpenTime > 0L && firstOpenTime <= System.currentTimeMillis()) {
                        // convert truncates, so 23 hours gives 0 and 25 hours gives 1; only 0
                        // counts as the first day.
                        TimeUnit.DAYS.convert(
                            System.currentTimeMillis() - firstOpenTime,
                            TimeUnit.MILLISECONDS
                        )
                    } else {
                        null
                    }
                if (daysSinceFirstOpen != null) {
                    // amen clicks on the first day are labelled AM_101..AM_104
                    val firstTodayClickLbl: String? = if (daysSinceFirstOpen < 1L) {
                        // The counter grows only within the first day; the fifth and later clicks
                        // map to no label.
                        AppPrefs.amenClick24Count = AppPrefs.amenClick24Count + 1
                        when (AppPrefs.amenClick24Count) {
                            1 -> "AM_101"
                            2 -> "AM_102"
                            3 -> "AM_103"
                            4 -> "AM_104"
                            else -> null
                        }
                    } else {
                        null
                    }
                    if (firstTodayClickLbl != null) {
                        // Keyed by the label itself, so each of the four labels has its own
                        // run-once entry.
                        Prefs.runOnce(firstTodayClickLbl) {
                            EventLogger.logEventWithCode(0, "verse_first_today_show", firstTodayClickLbl)
                        }
                    }
                }
            }

            val nowTime = System.currentTimeMillis()
            val amenDate = activity.verseData.date
            // Reuses one SimpleDateFormat per thread from DateFormatCache and creates and stores
            // it on first use, because SimpleDateFormat is not thread-safe.
            val formats: MutableMap<String, SimpleDateFormat> = DateFormatCache.threadLocal.get()
            var format: SimpleDateFormat? = formats["yyyyMMdd"]
            if (format == null) {
                format = SimpleDateFormat("yyyyMMdd")
                formats["yyyyMMdd"] = format
            }
            // Only a verse whose date string equals today's yyyyMMdd in the default time zone
            // updates the last amen time and the amen record; older verses change nothing here.
            if (amenDate == format.format(Date(nowTime))) {
                AmenPreferences.lastTodayAmenTime = nowTime
                AmenRecordManager.instance.update()
            }
        }


        // Writes a flag of 1 for the verse's theme; repeated taps just rewrite the same value.
        when (activity.verseData.type) {
            ThemeMode.Day -> {
                val editor = Prefs.preferences.edit()
                editor.putInt("RATING_AMEN_DAY", 1)
                editor.apply()
            }

            ThemeMode.Night -> {
                val editor = Prefs.preferences.edit()
                editor.putInt("RATING_AMEN_NIGHT", 1)
                editor.apply()
            }
        }


        val fmanager1 = activity.supportFragmentManager
        AmenAnimationDialog()
            .apply {
                // The interstitial is requested only after the animation dialog is dismissed.
                onDismiss = {
                    InterstitialAdCache.showWithFallback(
                        AdManager.interstitialCache,
                        this@AmenClickListener.activity,
                        AdPlace.VERSE_AMEN_INTERSTITIAL,
                        AmenResultLauncher(this@AmenClickListener.activity)
                    )
                }
            }
            .showSafely(fmanager1, "tag_amen_animation")

        // Stored last, so the 600 ms window starts at this accepted tap.
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)


    }


}
