/*
 * Insets callback that reads where the quiz title sits on screen and builds a MaxHeightAction from
 * it. It runs that action only after the image title and content text views have settled their
 * layout, chaining layout listeners when needed, because the action reads their heights.
 */
package quiz.cover

import android.graphics.Rect
import android.view.View
import app.ui2.ItemViewState
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding
import androidx.core.view.WindowInsetsCompat

class InsetsLayoutListener(
    private val binding: FragmentQuizBinding,
) : (View, WindowInsetsCompat, ItemViewState, Int) -> Unit {
    override fun invoke(
        iv: View, windowInsetsCompat: WindowInsetsCompat,
        oriViewInfo: ItemViewState, windowInsetTop: Int,
    ) {
        val rect = Rect()
        // The top of this rect becomes the lower bound for the cover in MaxHeightAction.
        binding.tvQuizTitle.getGlobalVisibleRect(rect)
        val action = MaxHeightAction(rect, windowInsetTop, binding)

        val target = binding.tvImgTitle
        // When the title is hidden, the action runs at once and the content view is not checked.
        if (target.visibility != View.VISIBLE) {
            action.invoke()
            return
        }

        // A title that is still pending layout is handed to LayoutWaitListener, which then checks
        // the content view.
        if (!target.isLaidOut || target.isLayoutRequested) {
            val newTask = LayoutWaitListener(binding, action)
            target.addOnLayoutChangeListener(newTask)
            return
        }

        val target1 = binding.tvImgContent
        if (!target1.isLaidOut || target1.isLayoutRequested) {
            val newTask = LayoutActionListener(action)
            target1.addOnLayoutChangeListener(newTask)
        } else {
            action.invoke()
        }
    }
}
