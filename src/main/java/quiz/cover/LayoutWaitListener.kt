/*
 * Layout listener on the image title that fires once. It then runs the max-height action at once
 * if the content text view is laid out, or defers it to a LayoutActionListener on that view.
 */
package quiz.cover

import android.view.View
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding

class LayoutWaitListener(
    private val binding: FragmentQuizBinding,
    private val action: MaxHeightAction,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int,
        bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removing itself first keeps later layout passes of the title from running the chain
        // again.
        v.removeOnLayoutChangeListener(this)
        val target = binding.tvImgContent

        if (!target.isLaidOut || target.isLayoutRequested) {
            val newTask = LayoutActionListener(action)
            target.addOnLayoutChangeListener(newTask)
        } else {
            action.invoke()
        }
    }
}
