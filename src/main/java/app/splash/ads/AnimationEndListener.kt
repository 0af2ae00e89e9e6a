/*
 * Runs the given callback when an animation ends and does nothing when it starts or repeats.
 */
package app.splash.ads

import android.view.animation.Animation

class AnimationEndListener(
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) { onEnd.invoke() }
    override fun onAnimationRepeat(animation: Animation) {}
}
