/*
 * Launch screen that decides whether to stay up for an open ad and then hands over to
 * MainActivity. setupContent may finish at once on a relaunch from the launcher. Otherwise it
 * records first-open data and runs the one-time first-interaction setup. Each onResume resets the
 * per-visit ad state, picks day or night visuals, and restarts SplashRefreshCoroutine. onPause
 * cancels that coroutine. Ad state lives partly in instance fields and partly in companion fields,
 * which SplashAdListener2 also writes. finishSplash is the single exit, gated by canFinish.
 */
package com.dravelin.bibledailyverse.bible.splash

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import analytics.PermissionEvent
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.databinding.ActivitySplashBinding
import com.dravelin.bibledailyverse.bible.home.MainActivity
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import com.jalvator.ads.optAdApi.ad.OptAppOpen
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import java.util.Calendar
import analytics2.InteractTracker
import ads.InterstitialAdCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.BaseBindingActivity
import app.ui2.applyDefaultPadding
import app.util2.CommonUtils
import com.blankj.utilcode.util.TimeUtils
import app.util2.TimeConstants
import app.device.MmkvStore
import com.dravelin.bibledailyverse.R.drawable as SettingsHolder
import app.core.AnalyticsTracker
import app.core.AppPrefs
import app.home.HomeReadyEvent
import event.EventMode
import viewmodel.SharedViewModelStore
import kotlin.math.abs

/**
 * 启动页
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    var isLaunchPending: Boolean = false
    /** 是否允许结束当前 Activity */
    var canFinish: Boolean = false
    /**
     * Set true in onResume and false in onDestroy. Together with adShowing, it gates the interrupt
     * analytics events.
     */
    var adFlowActive: Boolean = false
    /**
     * The coroutine for the current visit. It is cancelled on pause and before each relaunch, so
     * at most one runs at a time.
     */
    var loadJob: Job? = null
    /**
     * Read by SplashAdListener2 to measure how long the ad took to appear after resume.
     */
    var resumeElapsedTime: Long = 0L
    /**
     * Set by SplashAdListener2 when an ad shows. Once true, onResume returns early, so returning
     * from the ad neither resets state nor relaunches loadJob.
     */
    var adShown: Boolean = false
    var paused: Boolean = false

    /**
     * Light bars are used from 05:00 through 17:59 local time, since HOUR_OF_DAY falls in 5..17.
     * Hour 18 counts as night.
     */
    override fun isLightStatusBar(): Boolean {
        val hour = Calendar.getInstance().also {
            it.clear()
            it.timeInMillis = System.currentTimeMillis()
        }.get(Calendar.HOUR_OF_DAY)
        return hour in 5..17
    }

    override fun isLightNavigationBar(): Boolean {
        val hour = Calendar.getInstance().also {
            it.clear()
            it.timeInMillis = System.currentTimeMillis()
        }.get(Calendar.HOUR_OF_DAY)
        return hour in 5..17
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)

        intent?.let {
            // Only launcher MAIN intents are checked. If any non-splash activity is already alive
            // and shouldShowSplashAd is false, the activity finishes and returns, so none of the
            // setup below runs.
            if (it.categories?.contains(Intent.CATEGORY_LAUNCHER) == true &&
                it.action == Intent.ACTION_MAIN) {
                val activities = ActivityUtils.getActivityList()
                if (activities.isNotEmpty()) {
                    val hasOtherActivity = activities.any { activity -> activity !is SplashActivity }
                    if (hasOtherActivity && !shouldShowSplashAd()) {
                        finish()
                        return
                    }
                }
            }
        }

        // 记录首启时间
        if (AppPrefs.firstOpenTime <= 0L) {
            AppPrefs.firstOpenTime = System.currentTimeMillis()

            firstLaunchHandled = true

            val hasPostNotifications =
                XXPermissions.isGranted(this, Permission.POST_NOTIFICATIONS)
            if (hasPostNotifications) {
                PermissionEvent("Push", "PreGranted", null, null).logEvent()
            }

            val hasAlertWindow =
                XXPermissions.isGranted(this, Permission.SYSTEM_ALERT_WINDOW)
            if (hasAlertWindow) {
                PermissionEvent("Float", "PreGranted", null, null).logEvent()
            }
        }

        NotificationInitializer.initialize()

        // 首次交互启动标记，只处理一次
        if (!InteractTracker.started && !MmkvStore.getMmkv().containsKey("first_interact_booted")) {
            InteractTracker.started = true
            if (!TextUtils.isEmpty("first_interact_booted")) {
                try {
                    MmkvStore.getMmkv().encode("first_interact_booted", 1)
                } catch (e: Throwable) {
                }
            }
            InteractTracker.waiting = false
            InteractTracker.observer.attach(this)
            AnalyticsTracker.startSession()
        }

        CommonUtils.Helpers.registerEmptyBackCallback(this)

        binding.icon.applyDefaultPadding()
    }

    override fun onResume() {
        super.onResume()

        // paused is true only if onPause ran since the last resume. The resume event is logged
        // only when that pause interrupted a showing ad.
        if (paused) {
            if (adFlowActive && adShowing) {
                AnalyticsTracker.logEvent2("splash_open_ad_interrupt_resume")
            }
        }

        if (adShown) {
            paused = false
            return
        }

        // These values reset for each new visit. lastAdDismissTime and lastResumeTime are
        // companion fields, so the reset also affects shouldShowSplashAd.
        canFinish = false
        adShown = false
        adFlowActive = true
        lastAdDismissTime = 0L
        resumeElapsedTime = SystemClock.elapsedRealtime()
        lastResumeTime = System.currentTimeMillis()
        isLaunchPending = false

        val binding = binding

        // The same 5..17 hour rule as the bar methods, so the background, icon and text colors
        // match the bar style.
        val isLightMode = Calendar.getInstance().also {
            it.clear()
            it.timeInMillis = System.currentTimeMillis()
        }.get(Calendar.HOUR_OF_DAY) in 5..17
        val subtitle = binding.title
        val title = binding.titleSplash
        val icon = binding.icon
        val background = binding.background
        if (isLightMode) {
            val color = Color.parseColor("#0F1F20")
            background.setImageResource(SettingsHolder.svg_splash_bg_day)
            icon.setImageResource(SettingsHolder.svg_sun)
            title.setTextColor(color)
            subtitle.setTextColor(color)
        } else {
            val color = Color.parseColor("#F4F4F4")
            background.setImageResource(SettingsHolder.svg_splash_bg_night)
            icon.setImageResource(SettingsHolder.svg_moon)
            title.setTextColor(color)
            subtitle.setTextColor(color)
        }

        // Cancelling first keeps a stale job from an earlier resume running alongside the new one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(
            block = SplashRefreshCoroutine(binding, this@SplashActivity),
        )

        paused = false
    }

    override fun onPause() {
        super.onPause()

        paused = true

        // Stops loading while in the background. The next onResume starts a fresh job unless an ad
        // has already shown.
        loadJob?.cancel()

        if (adFlowActive && adShowing) {
            AnalyticsTracker.logEvent2("splash_open_ad_interrupt")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adFlowActive = false
        // adShowing is a companion field and outlives this instance, so it is cleared to keep it
        // from reading true for the next splash.
        adShowing = false
    }

    fun finishSplash() {
        // onResume resets canFinish to false. Ad callbacks that arrive before it is set true end
        // here without leaving the screen.
        if (!canFinish) return

        // A finishing activity is not used as the launch context. MainActivity is started from
        // Ktx.app with FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a
        // non-activity context.
        if (isFinishing) {
            startMainActivity(Ktx.app, true)
        } else {
            startMainActivity(this, false)
        }

        isMainLaunching = false

        // The home screen is shown and free for prompts: TodayFragment asks for the push permission.
        val mode = EventMode.Common
        // If no EventViewModel exists, HomeReadyEvent is not posted at all.
        SharedViewModelStore.getEventViewModel()?.also {
            if (mode.isLatest) it.postStickyEvent(mode.isSticky, HomeReadyEvent::class.java.name, HomeReadyEvent())
            else it.postEvent(mode.isSticky, HomeReadyEvent::class.java.name, HomeReadyEvent())
        }

        finish()
    }

    /**
     * Companion state is shared by every SplashActivity instance and by SplashAdListener2, and it
     * persists for the life of the process.
     */
    companion object {

        var isMainLaunching = false

        var firstLaunchHandled: Boolean = false

        var adLoaded: Boolean = false

        var lastResumeTime: Long = 0L

        var lastAdDismissTime: Long = 0L

        var adShowing: Boolean = false

        /**
         * Returns true without consulting AdManager when the last dismiss is more than 10 minutes
         * away or the last resume was not today. Otherwise the answer depends on AdManager.canLoad
         * and AdPlace.isAllowed for OPEN_AD. Example: a dismiss 30 minutes ago gives true, while
         * no dismiss and a resume today depend on the ad checks. A lastResumeTime of 0 is not
         * today, so the result is true.
         */
        fun shouldShowSplashAd(): Boolean {
            val dismissTime = lastAdDismissTime
            if ((dismissTime <= 0L || abs(dismissTime - System.currentTimeMillis()) <= 10 * TimeConstants.ONE_MINUTE_MILLIS) &&
                TimeUtils.isToday(lastResumeTime)) {
                if (AdManager.canLoad(AdPlace.OPEN_AD)) {
                    if (AdPlace.isAllowed(AdPlace.OPEN_AD)) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /**
         * True only when the open ad has finished loading and either the open interstitial has
         * also loaded or InterstitialAdCache.shownCount is at least 10.
         */
        fun shouldShowAd(activity: SplashActivity): Boolean {
            val ad = AdManager.openAdCache.getOrCreate(AdPlace.OPEN_AD) as OptAppOpen?
            if (ad?.isLoadComplete() != true) return false
            return (AdManager.interstitialCache.getOrCreate(AdPlace.INTER_OPEN_AD) as OptInterstitial?)
                ?.isLoadComplete() == true || InterstitialAdCache.shownCount >= 10
        }

        fun onAdLoadResult(activity: SplashActivity, adInfo: OptAdInfo?, error: String?) {
            AnalyticsTracker.logEventWithSubId("splash_open_ad_load_result", error)

            // A result for INTER_OPEN_AD shows the ready interstitial. Every other result,
            // including a null adInfo, takes the open-ad path.
            when (adInfo?.positionId) {
                AdPlace.INTER_OPEN_AD.id.toString() -> {
                    AdManager.interstitialCache.showReadyAd(
                        AdPlace.INTER_OPEN_AD,
                        AdPlace.OPEN_AD,
                    )
                }
                else -> {
                    val optAd = AdManager.openAdCache.getReadyInfo(AdPlace.OPEN_AD)
                    // A value of -1 marks the absence of ready info, so ad_ready_open is logged
                    // only when a ready open ad reports an ecpm of zero or more.
                    val ecpm = optAd?.ecpm ?: -1.0
                    if (ecpm >= 0) {
                        AnalyticsTracker.logEventWithSubId(
                            "ad_ready_open",
                            AdPlace.OPEN_AD.id.toString(),
                        )
                    }
                    val ad = AdManager.openAdCache.getOrCreate(AdPlace.OPEN_AD) as OptAppOpen?
                    ad?.isReady(AdPlace.OPEN_AD.id.toString())
                }
            }
        }

        /**
         * Returns without starting anything if a MainActivity instance is already in the activity
         * list, so a second copy is never stacked. clearTask only adds FLAG_ACTIVITY_NEW_TASK.
         */
        fun startMainActivity(context: ContextWrapper, clearTask: Boolean) {
            val activities = ActivityUtils.getActivityList()
            for (activity in activities) {
                if (activity.javaClass == MainActivity::class.java) return
            }
            val intent = Intent(context, MainActivity::class.java)
            if (clearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
