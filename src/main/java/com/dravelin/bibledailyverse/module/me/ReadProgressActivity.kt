/*
 * Shows, for each Bible book the user has read in, how many chapters are read out of the book's
 * total, and lets a tap on a book resume reading there. initView loads the stored (book, chapter)
 * pairs from ProgressTracker, joins them with book names from BibleBook and chapter counts from
 * the Bible database, and hands the resulting ProgressItem list to ProgressAdapter. Tapping a row
 * logs an event, works out where reading should resume, stores that through
 * ProgressTracker.moduleBinder.setRange and closes the screen. The back button also closes the
 * screen, but it ignores taps that come within 600 ms of the last accepted one.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.me.databinding.ReadProgressActivityBinding
import app.base2.IdRes
import app.base2.LayoutRes
import app.base2.ProgressTracker
import app.core.ColorRes
import app.core.EventLogger
import app.core.StringIds
import app.core.ThemePalette.ThemeLookup as ThemePalette
import app.ids.ClickTimeResIds
import kotlinx.coroutines.launch
import app.ui2.ColorMapper
import app.ui2.applyInsetsAction
import app.ui2.applyMargin
import app.util2.CommonUtils

class ReadProgressActivity : BaseBindingActivity<ReadProgressActivityBinding>() {

    /**
     * One row of the list. It holds the chapters read in the book in their stored order, with any
     * repeated pairs kept, and the book's total chapter count.
     */
    data class ProgressItem(
        val bookNumber: Int,
        val bookName: String,
        val readChapterNumbers: List<Int>,
        val totalChapterCount: Int
    )

    companion object {
        /**
         * A view that has no click-time tag is treated as last clicked at time 0.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        binding.topBar.root.applyMargin()
        binding.topBar.root.setBackgroundResource(ColorRes.c1)
        binding.topBar.title.setText(StringIds.more_study_progress_share_story)
        binding.topBar.ivBack.setOnClickListener(ReadProgressBackClickListener(binding.topBar.ivBack, this))

        // The work runs in lifecycleScope, so it stops if the activity is destroyed. The views are
        // filled in only after the whole list is built.
        lifecycleScope.launch {
            val books = BibleBook.books()
            val bookMapping = books.associateBy { it.bookNumber }
            val readChapters = ProgressTracker.moduleBinder.getSerializable()
            // Read chapter numbers are grouped by book and keep their stored order. For example,
            // the pairs (1,3), (2,1), (1,5) give 1 -> [3,5] and 2 -> [1].
            val chapterMapping = readChapters.groupBy({ it.first }, { it.second })
            // Rows appear in the order each book first shows up in the stored pairs, not in
            // canonical book order.
            val bookNumbers = readChapters.map { it.first }.distinct().toList()
            // Chapter count of each book, keyed by its 1-based book number
            val chapterCounts = BibleDatabase.getInstance().bibleDao().getAllBooks()
                .associate { it.bookNumber to BibleDatabase.getInstance().bibleDao().getChapterNumbers(it.bookNumber).size }

            val list = bookNumbers.mapNotNullTo(ArrayList()) { bookNumber ->
                val book = bookMapping[bookNumber]
                val readChapterNumbers = chapterMapping[bookNumber]
                val totalChapterCount = chapterCounts[bookNumber]

                // A book is dropped when its number has no BibleBook entry or no chapter count, so
                // the list can be shorter than bookNumbers.
                if (book != null && readChapterNumbers != null && totalChapterCount != null) {
                    ProgressItem(bookNumber, book.bookName, readChapterNumbers, totalChapterCount)
                } else {
                    null
                }
            }

            val adapter = ProgressAdapter(LayoutRes.read_progress_item_view, list)
            adapter.setOnItemClickListener { clickedAdapter, _, position ->
                lifecycleScope.launch {
                    EventLogger.logEventWithCode(4, "bible_show_from", "me")

                    val item = clickedAdapter.data[position] as ProgressItem

                    // Continue from the last read chapter of the book
                    val lastVerseChapterNumber = item.readChapterNumbers.last()
                    val chapterVerses = BibleDatabase.getInstance().bibleDao().getVerses(item.bookNumber, lastVerseChapterNumber)
                    // last() throws NoSuchElementException if the chapter returns no verses.
                    val lastVerseId = chapterVerses.last().id

                    // The verse that follows it, if there is one
                    val nextVerse = BibleDatabase.getInstance().bibleDao().getVersesByIds(listOf(lastVerseId + 1)).firstOrNull()

                    // This relies on verse ids running on across chapter and book borders. If the
                    // last verse of book 1, chapter 3 has id 80 and id 81 is chapter 4's first
                    // verse, reading resumes at book 1, chapter 4.
                    if (null != nextVerse) {
                        ProgressTracker.moduleBinder.setRange(nextVerse.bookNumber, nextVerse.chapterNumber)
                    } else {
                        // No verse has the next id, so reading resumes at the last read chapter
                        // itself.
                        ProgressTracker.moduleBinder.setRange(item.bookNumber, lastVerseChapterNumber)
                    }
                    // The screen is closed only after setRange, so the new position is stored
                    // before returning.
                    finish()
                }
            }

            // Adds a bottom spacer sized from the navigation bar inset so the last row can scroll
            // clear of the bar.
            binding.recyclerView.applyInsetsAction { _, _, _, navBar -> adapter.addFooterView(CommonUtils.helpers.createSpacerView(this@ReadProgressActivity, ColorMapper.map(navBar))) }
            binding.recyclerView.adapter = adapter
            // With no valid rows, the list is hidden and the empty view is shown instead.
            if (list.isEmpty()) {
                binding.recyclerView.isGone = true
                binding.emptyView.isVisible = true
            } else {
                binding.recyclerView.isVisible = true
                binding.emptyView.isGone = true
            }
        }
    }

    class ProgressAdapter(layoutResId: Int, data: MutableList<ProgressItem>) : BaseQuickAdapter<ProgressItem, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: ProgressItem) {
            holder.setImageResource(IdRes.iv_icon, ThemePalette.getChapterIcon(item.bookNumber))
            holder.setBackgroundResource(IdRes.iv_icon, ThemePalette.getBadgeIcon(item.bookNumber))
            holder.setText(IdRes.title_view, item.bookName)

            val progress = holder.getView<ProgressBar>(IdRes.progress_bar)
            // The bar counts chapters. With 3 of 50 chapters read, max is 50 and progress is 3,
            // and the text reads "3" in c5 followed by "/50" in i1_5.
            progress.max = item.totalChapterCount
            progress.progress = item.readChapterNumbers.size
            // The icon, badge and bar tint are all chosen by book number through ThemePalette.
            progress.progressTintList = ColorStateList.valueOf(ThemePalette.getThemeColor(item.bookNumber))

            holder.setText(IdRes.progress_description_view, SpannableStringBuilder().apply {
                append("${item.readChapterNumbers.size}", ForegroundColorSpan(context.getColor(ColorRes.c5)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append("/${item.totalChapterCount}", ForegroundColorSpan(context.getColor(ColorRes.i1_5)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }
    }

    private class ReadProgressBackClickListener(private val view: View, private val activity: ReadProgressActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: DEFAULT_FLAG.toLong()
            // Taps less than 600 ms after the last accepted tap are ignored.
            if (currentTime - lastClickTime < 600) return

            activity.finish()
            // The timestamp is written only when a tap is accepted, so ignored taps do not extend
            // the 600 ms window.
            view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }
}
