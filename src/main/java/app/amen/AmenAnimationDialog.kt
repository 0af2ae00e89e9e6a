/*
 * Plays a timed fade sequence in a dialog that cannot be cancelled and has no dimmed background.
 * The container fades in, the title and hint appear at 1800 ms, and later the title gives way to
 * the subtitle. A lottie listener fades everything out when its animation ends. From 1800 ms, a
 * tap on the root removes that listener and runs onDismiss once.
 */
package app.amen

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.module.amen.databinding.FragmentAmenAnimationBinding
import app.dialog.BaseDialog
import app.ids.ClickTimeResIds
import app.ui2.applyTopPadding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AmenAnimationDialog: BaseDialog<FragmentAmenAnimationBinding>() {


  /**
   * Set to null after each call, so whichever path runs second finds nothing to invoke.
   */
  var onDismiss : (() -> Unit)? = null

  override fun setupViews(view: View) {
    isCancelable = false
    removeDimBackground()

    binding?.let { binding ->

      binding.lottieView.addAnimatorListener(
        FadeOutAnimatorListener(binding, this)
      )

      binding.hint.applyTopPadding()

      binding.title. alpha = 0f
      binding.subtitle. alpha = 0f
      binding.hint. alpha = 0f

      ObjectAnimator.ofFloat(binding.container,
        "alpha", 0f, 1f)
        .apply {
          duration = 800
        }
        .start()

      AnimatorSet().apply {
        // The same 1800 ms that the click handler waits, so the text appears at the moment tapping
        // starts to work.
        startDelay = 400 + 1400
        playTogether(
          ObjectAnimator.ofFloat(binding.title,
            "alpha", 0f, 1f)
            .apply {
              duration = 800
            },
          ObjectAnimator.ofFloat(binding.hint,
            "alpha", 0f, 1f)
            .apply {
              duration = 800
            }
        )
      }.start()

      AnimatorSet().apply {
        playSequentially(
          ObjectAnimator.ofFloat(binding.title,
            "alpha", 1f, 0f)
            .apply {
              // Starts at 3600 ms. The title finishes fading in at 2600 ms, so it stays fully
              // visible for one second. It then fades out over 100 ms, and the subtitle fades in
              // after it.
              startDelay = 800 + 1800 + 1000
              duration = 100
            },
          ObjectAnimator.ofFloat(binding.subtitle,
            "alpha", 0f, 1f)
            .apply {
              duration = 800
            }
        )
      }.start()

      lifecycleScope.launch {
        delay(400 + 1400)
        val root = binding.root
        root.setOnClickListener(object : View.OnClickListener {
          override fun onClick(v: View) {
            // Ignore clicks within 600 ms of the previous one
            if (SystemClock.elapsedRealtime() - (root.getTag(
                ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600) return

            // Removing the listener keeps the lottie end from starting the fade-out path, which
            // would call onDismiss again.
            binding.lottieView.removeAllAnimatorListeners()
            onDismiss?.invoke()
            onDismiss = null

            root.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
          }
        })
      }
    }
  }
}
