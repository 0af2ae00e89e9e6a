/*
 * Shows five stars that stay disabled until 2100 ms after the view is created. A tap selects the
 * stars up to the tapped one, records that a rating was given, starts the review for five stars
 * and dismisses 300 ms later. Both delayed runnables are removed in onDestroyView so neither fires
 * on a torn-down view.
 */
package app.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import app.core.EventLogger
import app.dialog.BaseDialog
import com.dravelin.bibledailyverse.framework.databinding.DialogFragmentRatingBinding
import app.util2.Prefs

class RatingDialog : BaseDialog<DialogFragmentRatingBinding>() {
    private val starViews = ArrayList<View>()
    private var starCount = 5
    private val starClickListener = View.OnClickListener { star ->
        // Lights the stars up to the tapped one; five stars go on to the in-app review.
        starCount = starViews.indexOf(star) + 1
        // Tapping the third star gives index 2 and starCount 3, and selects stars 0 to 2.
        starViews.forEachIndexed { i, v -> v.isSelected = i < starCount }
        Prefs.preferences.edit { putBoolean("RATED_STAR", true) }
        if (starCount == 5) activity?.let { RatingHelper.launchReview(it) }
        binding?.root?.postDelayed(viewDismissRunnable, 300L)
    }
    // After the hint animation the stars take taps.
    private val autoDismissRunnable = Runnable { starViews.forEach { it.isEnabled = true } }
    private val viewDismissRunnable = Runnable { dismiss() }
    override fun setupViews(view: View) {
        binding?.run {
            starViews.clear()
            starViews.addAll(listOf(ivStart1, ivStart2, ivStart3, ivStart4, ivStart5))
            starViews.forEach {
                it.setOnClickListener(starClickListener)
                // Stays disabled until autoDismissRunnable enables the stars.
                it.isEnabled = false
            }
            btClose.setOnClickListener(CloseClickListener(btClose, this@RatingDialog))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses and outside taps log the same cancel reason as the close button.
        EventLogger.logRateJumpFail("UserCancel")
    }

    override fun onDestroyView() {
        binding?.run {
            // Each runnable must be removed from the view it was posted on.
            lottieAnimationView.removeCallbacks(autoDismissRunnable)
            root.removeCallbacks(viewDismissRunnable)
        }
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lottieAnimationView?.postDelayed(autoDismissRunnable, 2100L)
        EventLogger.logEventWithCode(6, "rate_popup", null)
    }

}
