package quiz.cover

import android.view.View
import app.ui2.applyInsetsHandler
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding

// Once the cover is laid out, sizes it from the window insets (see InsetsLayoutListener).
class LazyInitializer(private val binding: FragmentQuizBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int,
        bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        v.applyInsetsHandler(InsetsLayoutListener(binding))
    }
}

// Runs the action once, at the next layout of the view it listens to.
class LayoutActionListener(private val action: () -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int,
        bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        action()
    }
}
