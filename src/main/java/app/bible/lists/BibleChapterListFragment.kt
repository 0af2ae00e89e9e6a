/*
 * Shows a five-column grid of chapter numbers for the selected book, or of verse numbers for the
 * selected chapter, read from the Bible database and driven by the activity-scoped ChooseBibleVM.
 * LiveData observers call refreshData, which loads the numbers in a coroutine, sets selectedIndex
 * and highlightedIndex, and then hands the list to the adapter. Tapping a chapter stores it and
 * moves the pager to the verse tab. Tapping a verse posts a ChooseBibleResultEvent and finishes
 * the activity. PostLayoutListener reads selectedIndex to scroll the grid to the current item.
 */
package app.bible.lists

import app.bible.ChooseBibleResultEvent
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import event.EventMode
import viewmodel.SharedViewModelStore
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bible.IdRes
import app.bible.LayoutRes
import app.bible.mark.ChooseBibleVM
import app.core.ColorRes
import app.core.StyleRes
import app.dialog.BaseViewBindingFragment
import app.ui2.ColorMapper
import app.ui2.applyInsetsAction
import app.ui2.setTextColorRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.framework.databinding.LayoutRvBinding
import kotlinx.coroutines.launch

class BibleChapterListFragment : BaseViewBindingFragment<LayoutRvBinding>() {
   /**
    * Scoped to the host activity, so the chapter page and the verse page share one selection
    * state.
    */
   val viewModel: ChooseBibleVM by activityViewModels()
   private val chapterAdapter by lazy { ChapterAdapter() }

   // true: lists the chapters of the selected book; false: the verses of the selected chapter
   var isChapterList: Boolean = true
   /**
    * The position that convert draws bold in the accent colour; it is copied from selectedIndex at
    * the end of each refresh.
    */
   private var highlightedIndex: Int = 0
   /**
    * Public so PostLayoutListener can scroll to it. It becomes -1 when the stored chapter or verse
    * is not in the loaded list, because indexOf returns -1.
    */
   var selectedIndex: Int = 0

   override fun initViews(savedInstanceState: Bundle?) {
      binding?.let {
         val gridLayoutManager = GridLayoutManager(context, 5)
         with(it.recyclerView) {
            layoutManager = gridLayoutManager
            adapter = chapterAdapter
            setPadding(ColorMapper.dp(7), 0, ColorMapper.dp(7), 0)
            applyInsetsAction(PostLayoutListener(it, this@BibleChapterListFragment))
         }
      }

      refreshData(true)
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      // A new book resets the selection, because refreshData(false) moves the verse, and on the
      // chapter page also the chapter, back to 1.
      viewModel.selectedBookState.observe(this) {
         refreshData(false)
      }
      // Only the verse page follows chapter changes; a new chapter reloads the verses and keeps
      // the stored verse selected.
      if (!isChapterList) {
         viewModel.selectedChapterState.observe(this) {
            refreshData(true)
         }
      }
   }

   fun refreshData(keepSelection: Boolean) {
      lifecycleScope.launch {
         var chapterOrVerseList: List<Int> = emptyList()
         if (isChapterList) {
            chapterOrVerseList =
                  BibleDatabase.getInstance().bibleDao().getChapterNumbers(viewModel.selectedBookState.value !!)
            if (keepSelection) {
               val chapter = viewModel.selectedChapterState.value !!
               selectedIndex = chapterOrVerseList.indexOf(chapter)
            }
         } else {
            chapterOrVerseList =
                  BibleDatabase.getInstance().bibleDao().getVerseNumbers(viewModel.selectedBookState.value !!, viewModel.selectedChapterState.value !!)
            if (keepSelection) {
               val verse = viewModel.selectedVerseState.value !!
               selectedIndex = chapterOrVerseList.indexOf(verse)
            }
         }

         // On a reset the highlight goes to position 0. For example, switching books on the
         // chapter page sets chapter 1 and verse 1 and highlights the first cell.
         if (!keepSelection) {
            if (isChapterList) {
               viewModel.selectedChapter = 1
            }
            viewModel.selectedVerse = 1
            selectedIndex = 0
         }

         highlightedIndex = selectedIndex
         chapterAdapter.setList(chapterOrVerseList)
      }
   }

   inner class ChapterAdapter :
      BaseQuickAdapter<Int, BaseViewHolder>(LayoutRes.item_chapter_list) {
      init {
         // A chapter opens the verses page; a verse goes back to the reader at that verse.
         setOnItemClickListener { _, _, position ->
            val number = data[position]
            // The host must be ChooseBibleActivity, or this cast throws.
            val activity = requireActivity() as ChooseBibleActivity
            if (isChapterList) {
               viewModel.selectedChapterState.value = number
               activity.binding.vp.currentItem = ChooseBibleActivity.Tab.VERSE.ordinal
            } else {
               viewModel.selectedVerseState.value = number
               // Carries the book and chapter from the view model plus the tapped verse number;
               // the activity closes right after.
               SharedViewModelStore.getEventViewModel()?.postEvent(EventMode.Common.isSticky, ChooseBibleResultEvent::class.java.name,
                  ChooseBibleResultEvent(viewModel.selectedBook, viewModel.selectedChapter, number, null))
               activity.finish()
            }
         }
      }


      override fun convert(viewHolder: BaseViewHolder, item: Int) {
         with(viewHolder.getView<TextView>(IdRes.tv_item)) {
            text = item.toString()

            // getItemPosition looks the value up in data, so it matches this row's position only
            // while the numbers in the list are unique.
            if (getItemPosition(item) == highlightedIndex) {
               setTextAppearance(StyleRes.Merriweather_700)
               setTextColorRes(ColorRes.c5)
            } else {
               setTextAppearance(StyleRes.Merriweather_400)
               setTextColorRes(ColorRes.t1)
            }
         }
      }
   }
}
