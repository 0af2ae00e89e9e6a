/*
 * Animator listener that hides the given Lottie view when its animation ends and then runs the
 * supplied callback, in that order.
 */
package quiz.cover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class HideLottieListener(private val lottieView: LottieAnimationView, private val onFinished: () -> Unit) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        lottieView.visibility = View.GONE

        onFinished.invoke()
    }
}
