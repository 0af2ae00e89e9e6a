/*
 * Glide listener for the cover image. On success it hides the spinner, sizes the cover and
 * attaches the click handler that opens the detail screen. If the cover has no current layout,
 * sizing is deferred to LazyInitializer; otherwise it goes through applyInsetsHandler with
 * InsetsLayoutListener. On failure it shows a connection toast and hides the spinner. Both
 * callbacks return false, so Glide still delivers the result to the target as usual.
 */
package quiz.cover

import android.graphics.drawable.Drawable
import android.view.View
import app.core.StringIds
import com.blankj.utilcode.util.ToastUtils
import app.ui2.applyInsetsHandler
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding
import com.dravelin.bibledailyverse.module.quiz.ui.QuizFragment

class CoverLoadListener(
    private val binding: FragmentQuizBinding,
    private val fragment: QuizFragment
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // The spinner is hidden on success here and on failure in onLoadFailed.
        binding.lottie.visibility = View.GONE
        val puzzleView = binding.qipCover
        // A cover that is not yet laid out or has a pending layout would report stale sizes, so
        // sizing waits for its next layout change.
        if (!puzzleView.isLaidOut || puzzleView.isLayoutRequested) {
            puzzleView.addOnLayoutChangeListener(LazyInitializer(binding))
        } else {
            puzzleView.applyInsetsHandler(InsetsLayoutListener(binding))
        }
        // The click handler is attached only here, after a successful load.
        puzzleView.setOnClickListener(CoverClickListener(puzzleView, fragment, binding))
        // Returning false lets Glide set the drawable on the cover.
        return false
    }

    override fun onLoadFailed(
        exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        ToastUtils.showShort(StringIds.more_quiz_failed_check_internet)
        binding.lottie.visibility = View.GONE
        return false
    }
}
