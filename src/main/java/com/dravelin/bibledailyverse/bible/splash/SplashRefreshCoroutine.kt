package com.dravelin.bibledailyverse.bible.splash

import android.animation.ValueAnimator
import app.splash.ads.PauseCallbackObserver
import app.splash.ads.SplashLaunchAction
import app.splash.ads.SplashProgressListener
import app.splash.ads.loadAd
import com.dravelin.bibledailyverse.bible.databinding.ActivitySplashBinding
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The splash's run, started on every resume: the progress bar and the content fade-in, the open-ad
 * attempt within the wait that loadAd gives (when shouldShowSplashAd allows one), then the ad, whose
 * close ends the splash, or at once the main screen.
 */
class SplashRefreshCoroutine(
    private val binding: ActivitySplashBinding,
    private val activity: SplashActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SplashActivity.isMainLaunching = true
        val tryAd = SplashActivity.shouldShowSplashAd()
        SplashActivity.adShowing = tryAd
        // With an ad attempt the bar spans loadAd's wait (3 s, then up to 5 s more); without, the fade.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(if (tryAd) 8000L else 500L)
        animator.addUpdateListener(SplashProgressListener(activity, animator))
        // Leaving the splash stops the bar; the next resume starts a new run.
        lateinit var onPause: PauseCallbackObserver
        onPause = PauseCallbackObserver { animator.cancel(); activity.lifecycle.removeObserver(onPause) }
        activity.lifecycle.addObserver(onPause)
        animator.start()

        // The content fades in (AnimDefferAlphaCoroutine) while the bar runs.
        suspendCancellableCoroutine<Unit> { SplashLaunchAction(scope, binding, activity).invoke(it) }

        val adInfo = if (tryAd) scope.loadAd(activity) else null
        activity.isLaunchPending = true
        activity.canFinish = true
        // SplashAdListener2 ends the splash when the ad closes or fails to show.
        val shown = when (adInfo?.positionId) {
            null -> false
            AdPlace.INTER_OPEN_AD.id.toString() -> {
                AdManager.interstitialCache.showAd(activity, AdPlace.INTER_OPEN_AD, {}, null, SplashAdListener2(activity), AdPlace.OPEN_AD)
                true
            }
            else -> AdManager.openAdCache.getOrCreate(AdPlace.OPEN_AD)
                ?.show(activity, AdPlace.OPEN_AD.id.toString(), null, SplashAdListener2(activity)) != null
        }
        if (!shown) {
            SplashActivity.adShowing = false
            activity.finishSplash()
        }
    }
}
