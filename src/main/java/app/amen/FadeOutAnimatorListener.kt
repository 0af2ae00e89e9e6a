/*
 * Runs when the lottie animation ends. It fades the dialog's container from opaque to transparent
 * over 800 ms, then dismisses the dialog and calls its onDismiss callback.
 */
package app.amen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import com.dravelin.bibledailyverse.module.amen.databinding.FragmentAmenAnimationBinding

class FadeOutAnimatorListener(
  private val binding: FragmentAmenAnimationBinding,
  private val dialog: AmenAnimationDialog,
) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    ObjectAnimator.ofFloat(
      binding.container,
      "alpha", 1f, 0f)
      .apply {
        duration = 800
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            dialog.dismiss()
            dialog.onDismiss?.invoke()
            // Clearing the callback means no later path can run it a second time.
            dialog.onDismiss = null
          }
        })
      }
      .start()
  }
}
