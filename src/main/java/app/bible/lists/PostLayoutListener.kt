/*
 * Inset callback for the chapter grid that scrolls to the fragment's selectedIndex. The scroll is
 * posted so it runs after the pending layout, and the view, insets, state and position arguments
 * are ignored.
 */
package app.bible.lists

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui2.ItemViewState
import com.dravelin.bibledailyverse.framework.databinding.LayoutRvBinding

class PostLayoutListener(
   private val binding: LayoutRvBinding,
   private val fragment: BibleChapterListFragment
) :
   Function4<View, WindowInsetsCompat, ItemViewState, Int, Unit> {
   override fun invoke(
      rv: View,
      insets: WindowInsetsCompat,
      padding: ItemViewState,
      position: Int
   ) {
      binding.recyclerView.post { binding.recyclerView.scrollToPosition(fragment.selectedIndex) }
   }
}
