package app.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.i1_2
import androidx.appcompat.widget.j1_2
import app.core.EventLogger
import app.dialog.BaseDialog
import com.dravelin.bibledailyverse.framework.databinding.DialogFragmentRatingBinding
import com.tradplus.crosspro.ui.e_2

class RatingDialog : BaseDialog<DialogFragmentRatingBinding>() {
    private val starViews = ArrayList<View>()
    private var starCount = 5
    private val starClickListener = e_2(this, 1)
    private val autoDismissRunnable = i1_2(this, 14)
    private val viewDismissRunnable = j1_2(this, 6)
    override fun setupViews(view: View) {
        binding?.run {
            starViews.clear()
            starViews.addAll(listOf(ivStart1, ivStart2, ivStart3, ivStart4, ivStart5))
            starViews.forEach {
                it.setOnClickListener(starClickListener)
                // Stars start disabled, so starClickListener receives nothing until they are
                // enabled again.
                it.isEnabled = false
            }
            btClose.setOnClickListener(CloseClickListener(btClose, this@RatingDialog))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or outside touch logs the same reason as the close button, which calls
        // dismiss() and so never passes through onCancel.
        EventLogger.logRateJumpFail("UserCancel")
    }

    override fun onDestroyView() {
        binding?.run {
            // Pending runnables are removed while the binding is still read here, so they cannot
            // fire after the view is torn down.
            lottieAnimationView.removeCallbacks(autoDismissRunnable)
            root.removeCallbacks(viewDismissRunnable)
        }
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The runnable runs 2100 ms after the view is created unless onDestroyView removes it
        // first.
        binding?.lottieAnimationView?.postDelayed(autoDismissRunnable, 2100L)
        EventLogger.logEvent(6, "rate_popup", null)
    }

}
