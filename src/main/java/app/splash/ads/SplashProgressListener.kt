/*
 * Maps the animation's progress onto the splash progress bar, with a two-speed curve while an ad
 * is showing.
 */
package app.splash.ads

import android.animation.ValueAnimator
import com.dravelin.bibledailyverse.bible.splash.SplashActivity

class SplashProgressListener(
    private val activity: SplashActivity,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (activity.isLaunchPending) return
        var progress = animation.animatedFraction
        if (SplashActivity.adShowing) {
            // The first 3 s fill 75% of the bar, the rest of the animation fills the last 25%.
            val f = 3000.0f / animator.duration
            // Example with a 6000 ms duration, so f is 0.5: fraction 0.25 gives 0.375, and
            // fraction 0.75 gives 0.875. A duration under 3000 ms makes f exceed 1, so the bar
            // ends below 75%.
            progress = if (progress < f) {
                minOf(1.0f, progress / f) * 0.75f
            } else {
                ((progress - f) * 0.25f) / (1 - f) + 0.75f
            }
        }
        activity.binding.progressBar.progress =
            (progress * activity.binding.progressBar.max).toInt()
    }
}
