package app.bible.lists

import android.view.ViewGroup
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment

class WindowInsetsListener(private val fragment: BibleFragment) : (Int) -> Unit {
    override fun invoke(navigationBarInset: Int) {
        // Cached for the bottom bar animation, which rebuilds the footer margin from these two
        // values on every frame; the bar starts above the navigation bar.
        fragment.navigationBarInset = navigationBarInset
        val frame = fragment.binding?.bottomControllerFrame ?: return
        frame.layoutParams = (frame.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = fragment.bottomContainerMargin + navigationBarInset
        }
    }
}
