/*
 * Keeps the choose-Bible title bar in step with the pager. When a page is selected, the title
 * shows the index text for the book tab, the current book name for the chapter tab, and the book
 * name plus the selected chapter, such as "name 3", for the verse tab.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import androidx.viewpager2.widget.ViewPager2
import app.core.StringIds

class ChooseBibleTitlePageCallback(private val activity: ChooseBibleActivity,private val tabs:List<ChooseBibleActivity.Tab>):ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
            activity.binding.titleBar.title.text = when (tabs[position]) {
                ChooseBibleActivity.Tab.BOOK -> {
                    activity.getString(StringIds.bible_select_index)
                }

                ChooseBibleActivity.Tab.CHAPTER -> {
                    activity.viewModel.findCurrentBookWrap()?.book?.bookName
                }

                ChooseBibleActivity.Tab.VERSE -> {
                    "${activity.viewModel.findCurrentBookWrap()?.book?.bookName} ${activity.viewModel.selectedChapter}"
                }
            }
    }
}
