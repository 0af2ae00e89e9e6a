/*
 * A splash step that suspends the splash run until the content has faded in.
 */
package com.dravelin.bibledailyverse.bible.splash

import android.view.animation.AlphaAnimation
import app.splash.ads.AnimationEndListener
import com.dravelin.bibledailyverse.bible.databinding.ActivitySplashBinding
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

/**
 * Fades the splash's content in over the window background (started by SplashLaunchAction);
 * resumes [continuation] when the fade ends.
 */
class AnimDefferAlphaCoroutine(
    private val binding: ActivitySplashBinding,
    private val activity: SplashActivity,
    private val continuation: CancellableContinuation<Unit>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A finishing activity skips the animation but still resumes, so the run is not left
        // suspended.
        if (activity.isFinishing) {
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed again.
            if (continuation.isActive) continuation.resume(Unit)
            return
        }
        val fade = AlphaAnimation(0f, 1f)
        // This matches the 500 ms bar that SplashRefreshCoroutine runs when no ad is tried.
        fade.duration = 500L
        fade.setAnimationListener(AnimationEndListener { if (continuation.isActive) continuation.resume(Unit) })
        binding.root.startAnimation(fade)
    }
}
