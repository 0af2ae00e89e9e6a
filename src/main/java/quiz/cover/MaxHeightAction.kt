/*
 * Sets the cover's maximum height to the space above the quiz title, minus a fixed 87dp, the top
 * inset and the two text views' heights, then requests layout. For example, top 1500, 87dp as 261
 * px, inset 80, title 60 and content 200 give 1500-261-80-60-200 = 899.
 */
package quiz.cover

import android.graphics.Rect
import app.ui2.dpToPx
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding

class MaxHeightAction(
    private val rect: Rect,
    private val windowInsetTop: Int,
    private val binding: FragmentQuizBinding
) : () -> Unit {
    override fun invoke() {
        val topSafeHeight = rect.top - 87.dpToPx() - windowInsetTop
        val contentHeight = topSafeHeight - binding.tvImgTitle.height - binding.tvImgContent.height
        binding.qipCover.setMaxHeight(contentHeight)
        binding.qipCover.requestLayout()
    }
}
