/*
 * Picks the puzzle entity for the current quiz index, or the previous puzzle when cached, posts a
 * CoverApplyRunnable to the cover, and shows or hides the title and description text to match
 * showText.
 */
package quiz.cover

import android.view.View
import app.quiz.QuizImgManager
import com.dravelin.bibledailyverse.module.quiz.ui.QuizFragment
import kotlin.jvm.internal.Ref

internal suspend fun refreshCoverView(cached: Boolean, fragment: QuizFragment, showText: Boolean, animate: Boolean) {
    val imgManager = QuizImgManager
    val imgState = Ref.IntRef()
    // Stage starts at the current puzzle index; cached replaces it with 4, the top of the range
    // CoverApplyRunnable clamps to.
    imgState.element = imgManager.getCurPuzzleIndex()

    val entity = if (!cached) {
        imgManager.getPuzzleByQuizIndex()
    } else {
        imgState.element = 4
        imgManager.getPrePuzzleByQuizIndex()
    }

    val binding = fragment.binding
    // Returns without touching views when the fragment has no binding or no entity was found.
    if (binding == null || entity == null) return

    //刷新Cover状态
    binding.qipCover.post(CoverApplyRunnable(binding, imgState, animate, entity, fragment))

    binding.tvImgTitle.visibility = if (showText) View.VISIBLE else View.GONE
    binding.tvImgContent.visibility = if (showText) View.VISIBLE else View.GONE
    if (showText) {
        binding.tvImgTitle.text = entity.quizTitle
        binding.tvImgContent.text = entity.quizDesc
    }
}
