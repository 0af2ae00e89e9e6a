/*
 * Shows the result screen after an amen. It marks which days of the current Sunday-to-Saturday
 * week have recorded amens, adds an animated flash to today's mark, and states the week's total
 * with the number colored. A guide banner asks for notification and overlay permissions: a click
 * records a pending permission, opens that permission's page through XXPermissions and starts a
 * polling job, and the next onResume logs whether it was granted, timed against stamps kept on
 * PermissionEvent. onCreate may start a rating prompt in a scope held by AmenScopeHolder, which
 * onDestroy cancels. Both back controls and the system back gesture go through ivBack's click,
 * which finishes the activity.
 */
package com.dravelin.bibledailyverse.module.amen

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.setPadding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.hjq.permissions.XXPermissions
import com.dravelin.bibledailyverse.framework.widgets.FlashView
import com.dravelin.bibledailyverse.module.amen.databinding.AmenResultActivityBinding
import ad.AdPlacement
import analytics.PermissionEvent
import app.amen.AmenModule
import app.amen.DailyAmen as DailyAmenRecord
import app.amen.StartPollingCoroutine
import app.core.EventLogger
import app.extensions.start
import app.ui2.applyDefaultPadding
import app.ui2.applyTopPadding
import app.ui2.dpToPx
import app.rating.AmenScopeHolder
import app.rating.ShowRatingCoroutine
import app.util2.Prefs
import app.ui.BaseBindingActivity
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.dravelin.bibledailyverse.R as AmenR
import com.dravelin.bibledailyverse.R as CommonR
import com.dravelin.bibledailyverse.R as CoreR

class AmenResultActivity : BaseBindingActivity<AmenResultActivityBinding>() {

    /**
     * Set by the banner click to the permission the user was sent to grant. onResume reads it to
     * log that permission's outcome and then clears it, so each request is reported at most once.
     */
    var pendingPermission: String? = null
    /**
     * Polling job for the pending permission. It is cancelled before a new one starts, on every
     * resume and on destroy, so at most one job runs at a time.
     */
    private var permissionJob: Job? = null

    /**
     * Permission states seen at the last resume. They start as null, so the first resume always
     * counts as a change: it sets the banner's visibility and logs a Show event.
     */
    private var pushGranted: Boolean? = null
    private var floatGranted: Boolean? = null

    /**
     * Used by onResume and by the banner click, so both judge permissions the same way.
     */
    fun isPermissionGranted(permission: String): Boolean {
        return XXPermissions.isGranted(this@AmenResultActivity, permission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEventWithCode(6, "verse_result", null)
        // The rating prompt is considered only if the user has not rated and the stored rating
        // version differs from the current version name. Both day and night counters must then
        // also be positive.
        if (!Prefs.preferences.getBoolean("RATED_STAR", false)
            && (Prefs.preferences.getString("RATING_VERSION", "") != AppUtils.getAppVersionName())
        ) {
            val day = Prefs.preferences.getInt("RATING_AMEN_DAY", 0)
            val night = Prefs.preferences.getInt("RATING_AMEN_NIGHT", 0)
            if (day > 0 && night > 0) {
                // The scope is kept in AmenScopeHolder so that onDestroy can cancel the rating
                // coroutine together with this screen.
                AmenScopeHolder.scope = MainScope()
                AmenScopeHolder.scope?.launch { ShowRatingCoroutine().run() }
            }
        }
    }

    override fun onDestroy() {
        // Cancels and clears the shared rating scope so no prompt outlives the activity.
        AmenScopeHolder.scope?.cancel()
        AmenScopeHolder.scope = null
        super.onDestroy()
        // Clearing the pending permission here stops an outcome from being logged for a request
        // made on this instance.
        permissionJob?.cancel()
        pendingPermission = null
    }

    override fun onResume() {
        super.onResume()
        val push = isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        val float = isPermissionGranted(Manifest.permission.SYSTEM_ALERT_WINDOW)
        // Banner and Show logging react only to a change. For example, if the last states were
        // both false and now push is true and float is false, the banner stays visible and only
        // the overlay Show is logged. When both are missing, only the push Show is logged.
        if (pushGranted != push || floatGranted != float) {
            binding.notificationGuide.setVisibility(if (push && float) View.GONE else View.VISIBLE)
            if (!push) {
                // The push prompt is stamped in lastRequestTime and the overlay prompt in
                // lastResultTime. The outcome durations below are measured from these stamps.
                PermissionEvent.lastRequestTime = System.currentTimeMillis()
                PermissionEvent("AmenResultPush", "Show", null, null).logEvent()
            } else if (!float) {
                PermissionEvent.lastResultTime = System.currentTimeMillis()
                PermissionEvent("AmenResultFloat", "Show", null, null).logEvent()
            }
            pushGranted = push
            floatGranted = float
        }
        // Logs the outcome of the permission the banner click asked for, with the time since its
        // stamp in milliseconds. For example, a stamp at 10000 and a resume at 25000 give 15000.
        if (pendingPermission == Manifest.permission.POST_NOTIFICATIONS) {
            if (push) {
                PermissionEvent(
                    "AmenResultPush",
                    null,
                    "Granted",
                    System.currentTimeMillis() - PermissionEvent.lastRequestTime
                ).logEvent()
            } else {
                PermissionEvent(
                    "AmenResultPush",
                    null,
                    "Refused",
                    System.currentTimeMillis() - PermissionEvent.lastRequestTime
                ).logEvent()
            }
        } else if (pendingPermission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            if (float) {
                PermissionEvent(
                    "AmenResultFloat",
                    null,
                    "Granted",
                    System.currentTimeMillis() - PermissionEvent.lastResultTime
                ).logEvent()
            } else {
                PermissionEvent(
                    "AmenResultFloat",
                    null,
                    "Refused",
                    System.currentTimeMillis() - PermissionEvent.lastResultTime
                ).logEvent()
            }
        }
        // The two fields were just set to push and float, so this holds on every resume and resets
        // both stamps to now.
        if (pushGranted == push && floatGranted == float) {
            val now = System.currentTimeMillis()
            PermissionEvent.lastRequestTime = now
            PermissionEvent.lastResultTime = now
        }
        // Once the user is back on this screen, polling stops and the pending request counts as
        // handled.
        permissionJob?.cancel()
        pendingPermission = null
    }

    override fun setupContent(savedInstanceState: Bundle?) {

        binding.ivBack.applyDefaultPadding()
        binding.ivBack.setOnClickListener {
            finish()
        }

        lifecycleScope.launch {
            val calendar = Calendar.getInstance()
            // With Sunday as the first day of the week, setting DAY_OF_WEEK to SUNDAY moves to the
            // Sunday that starts the current week. dayOfWeek is read before that set changes it.
            // For example, on a Wednesday, begin is the previous Sunday at 00:00 and end is seven
            // days later.
            calendar.firstDayOfWeek = Calendar.SUNDAY
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val begin = calendar.timeInMillis
            // add carries over into the following week, so end is next Sunday at midnight, not a
            // day within the same week.
            calendar.add(Calendar.DAY_OF_WEEK, 7)
            val end = calendar.timeInMillis
            val record = AmenModule.moduleBinder.readDatabase.dailyAmenDao.getAmensBetween(begin, end)
            val timeMap = mutableMapOf<Int, MutableList<DailyAmenRecord>>()

            // Reuses the calendar to group records by day of week, from 1 (Sunday) to 7
            // (Saturday). Several amens on one day share a list, and only a non-empty list matters
            // below.
            record.forEach {
                calendar.timeInMillis = it.time
                timeMap.getOrPut(calendar.get(Calendar.DAY_OF_WEEK)) { mutableListOf() }.add(it)
            }

            (1..7).forEach {
                // The Calendar constants SUNDAY through SATURDAY are 1 to 7, so every value in the
                // loop maps to one of day1 to day7.
                if (!timeMap[it].isNullOrEmpty()) {
                    val dayContainer = when (it) {
                        Calendar.SUNDAY -> binding.day1
                        Calendar.MONDAY -> binding.day2
                        Calendar.TUESDAY -> binding.day3
                        Calendar.WEDNESDAY -> binding.day4
                        Calendar.THURSDAY -> binding.day5
                        Calendar.FRIDAY -> binding.day6
                        Calendar.SATURDAY -> binding.day7
                        else -> null
                    }
                    dayContainer?.let { container ->
                        if (it == dayOfWeek) {
                            container.addView(FlashView(this@AmenResultActivity).apply {
                                this.setImage(
                                    CoreR.drawable.amen_indicator,
                                    1,
                                    1
                                )
                                this.binding.ivFlash.setImageResource(AmenR.drawable.svg_flash)
                            }, FrameLayout.LayoutParams(60.dpToPx(), 60.dpToPx()).apply {
                                gravity = Gravity.CENTER
                            })
                        }
                        container.addView(ImageView(this@AmenResultActivity).apply {
                            setImageResource(CoreR.drawable.amen_indicator)
                            setBackgroundResource(AmenR.drawable.bg_circle_c5)
                            setPadding(9.dpToPx())
                        }, FrameLayout.LayoutParams(40.dpToPx(), 40.dpToPx()).apply {
                            gravity = Gravity.CENTER
                        }
                        )
                    }
                }
            }


            // The count is formatted into the sentence. The span colors the first place where its
            // digits appear. For example, size 12 gives index1 at that "12" and index2 two
            // characters later.
            val pray = getString(CoreR.string.verse_result_pray, "" + record.size)
            val pray2 = SpannableString(pray)
            val index1 = pray.indexOf("${record.size}", 0, false)
            val index2 = index1 + "${record.size}".count()
            pray2.setSpan(
                ForegroundColorSpan(getColor(CoreR.color.c6)),
                index1,
                index2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.amenResult.text = pray2
        }
        // The 600 ms window is checked against a time stored in the view's tag. The tag is updated
        // only when a click is accepted.
        binding.notificationGuide.setOnClickListener {
            // Ignore repeated clicks within 600 ms
            val lastClickTime = it.getTag(CommonR.id.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime >= 600L) {
                // Above API 33 the overlay permission is asked first and notifications second. At
                // or below API 33 the order is reversed. Each click asks for only one permission.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    if (!isPermissionGranted(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                        PermissionEvent(
                            "AmenResultFloat",
                            "Confirm",
                            null,
                            null
                        ).logEvent()
                        AmenModule.moduleBinder.onClose()
                        XXPermissions.startPermissionActivity(
                            this@AmenResultActivity,
                            Manifest.permission.SYSTEM_ALERT_WINDOW
                        )
                        // Any earlier poll is cancelled so that a single job watches the new
                        // request. Setting pendingPermission lets the next onResume log its
                        // result.
                        permissionJob?.cancel()
                        pendingPermission = Manifest.permission.SYSTEM_ALERT_WINDOW
                        permissionJob = lifecycleScope.start(
                            null,
                            300L,
                            StartPollingCoroutine(
                                this@AmenResultActivity,
                                Manifest.permission.SYSTEM_ALERT_WINDOW
                            )
                        )
                        lifecycleScope.launch { showAlertWindowAfterDelay(this@AmenResultActivity) }
                    } else if (!isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                        PermissionEvent(
                            "AmenResultPush",
                            "Confirm",
                            null,
                            null
                        ).logEvent()
                        AmenModule.moduleBinder.onClose()
                        XXPermissions.startPermissionActivity(
                            this@AmenResultActivity,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        permissionJob?.cancel()
                        pendingPermission = Manifest.permission.POST_NOTIFICATIONS
                        permissionJob = lifecycleScope.start(
                            null,
                            300L,
                            StartPollingCoroutine(
                                this@AmenResultActivity,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        )
                    }
                } else {
                    // Notifications are asked first on this branch. The steps mirror the branch
                    // above.
                    if (!isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                        PermissionEvent(
                            "AmenResultPush",
                            "Confirm",
                            null,
                            null
                        ).logEvent()
                        AmenModule.moduleBinder.onClose()
                        XXPermissions.startPermissionActivity(
                            this@AmenResultActivity,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        permissionJob?.cancel()
                        pendingPermission = Manifest.permission.POST_NOTIFICATIONS
                        permissionJob = lifecycleScope.start(
                            null,
                            300L,
                            StartPollingCoroutine(
                                this@AmenResultActivity,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        )
                    } else if (!isPermissionGranted(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                        PermissionEvent(
                            "AmenResultFloat",
                            "Confirm",
                            null,
                            null
                        ).logEvent()
                        AmenModule.moduleBinder.onClose()
                        XXPermissions.startPermissionActivity(
                            this@AmenResultActivity,
                            Manifest.permission.SYSTEM_ALERT_WINDOW
                        )
                        permissionJob?.cancel()
                        pendingPermission = Manifest.permission.SYSTEM_ALERT_WINDOW
                        permissionJob = lifecycleScope.start(
                            null,
                            300L,
                            StartPollingCoroutine(
                                this@AmenResultActivity,
                                Manifest.permission.SYSTEM_ALERT_WINDOW
                            )
                        )
                        lifecycleScope.launch { showAlertWindowAfterDelay(this@AmenResultActivity) }
                    }
                }
                // Stamped after handling, so the next click must come at least 600 ms after this
                // one.
                it.setTag(CommonR.id.lastClickTime, SystemClock.elapsedRealtime())
            }
        }

        binding.back.applyTopPadding()
        binding.back.setOnClickListener {
            // Ignore repeated clicks within 600 ms
            val lastClickTime = it.getTag(CommonR.id.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime >= 600L) {
                // Delegates to ivBack so that finishing the screen is handled in one place.
                binding.ivBack.performClick()
                it.setTag(CommonR.id.lastClickTime, SystemClock.elapsedRealtime())
            }
        }
        lifecycleScope.launch {
            binding.container.bindNativeAd(
                this@AmenResultActivity,
                AdPlacement.VERSE_AMEN_RESULT_NATIVE,
                0L
            )
        }
        // The callback is enabled, so system back always goes through ivBack's click and never
        // uses the default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.ivBack.performClick()
            }
        })
    }
}
