package app.bible.lists

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui2.ItemViewState
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment

class WindowInsetsListener(private val fragment: BibleFragment) :
    Function3<View, WindowInsetsCompat, ItemViewState, Unit> {
    override fun invoke(rv: View, insets: WindowInsetsCompat, padding: ItemViewState) {
        // Cached for the bottom bar animation, which rebuilds the footer margin from these two
        // values on every frame.
        fragment.navigationBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        fragment.bottomContainerMargin = padding.bottomMargin
    }
}
