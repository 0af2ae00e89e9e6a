/*
 * Shows the reading history as a list of chapters, each with a relative time label. In onCreate,
 * the history DAO's rows pass through LoadDataWrapFlow along with each row's start and end verse
 * id and the shared BibleMarkVM, and each emitted result replaces the adapter's list. Collection
 * runs only while the fragment is resumed, and collectLatest drops an unfinished update when a
 * newer list arrives. Tapping a row sends the reader back to that chapter, and each row's time
 * label comes from getHistoryTimeStr.
 */
package app.bible.lists

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.IdRes
import app.bible.LayoutRes
import app.bible.BiblePlayerBinder
import app.bible.ChooseBibleResultEvent
import app.bible.dao.BibleHistoryEntity as BibleHistoryEntry
import app.bible.mark.BibleMarkVM
import app.bible.mark.LoadDataWrapFlow
import app.core.StringIds
import app.dialog.BaseViewBindingFragment
import app.ui2.fitBottomInset
import app.util2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.LayoutEmptyRvBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BibleHistoryListFragment : BaseViewBindingFragment<LayoutEmptyRvBinding>() {

    private val emptyView by lazy { binding!!.emptyStub.inflate() }
    private val adapter by lazy { HistoryAdapter() }

    /**
     * Scoped to the host activity rather than to this fragment.
     */
    private val viewModel: BibleMarkVM by activityViewModels()

    override fun initViews(state: Bundle?) {
        binding?.also { b ->
            b.recyclerView.layoutManager = LinearLayoutManager(context)
            b.recyclerView.adapter = adapter
            b.recyclerView.fitBottomInset()
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        lifecycleScope.launch {
            LoadDataWrapFlow(
                viewModel.extraDao.getAll(),
                { (it as BibleHistoryEntry).verseId },
                { (it as BibleHistoryEntry).endVerseId },
                viewModel
            ).flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest {
                    // The element type is not checked here; every element must be a MarkEntry
                    // wrapping a BibleHistoryEntity, or the failure appears only when a row is
                    // bound.
                    @Suppress("UNCHECKED_CAST")
                    adapter.setList(it as List<BibleMarkVM.MarkEntry<BibleHistoryEntry>>)
                }
        }
    }

    inner class HistoryAdapter : BaseQuickAdapter<BibleMarkVM.MarkEntry<BibleHistoryEntry>, BaseViewHolder>(LayoutRes.item_history_list) {
        init {
            // A row goes back to that chapter in the reader.
            setOnItemClickListener { _, _, position ->
                data[position].verses.first().let {
                    // Opens the reader at the first verse of the entry's range and tags the
                    // request with the HISTORY source.
                    BiblePlayerBinder.moduleBinder.onChooseBible(it.bookNumber, it.chapterNumber, it.verseNumber, ChooseBibleResultEvent.Source.HISTORY)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: BibleMarkVM.MarkEntry<BibleHistoryEntry>) {
            // The title is the book name and the chapter of the first verse, for example "John 3".
            holder.setText(
                IdRes.tv_title,
                "${item.book.bookName} ${item.verses.first().chapterNumber}"
            )
            val time = item.value.timestamp
            holder.setText(IdRes.tv_time, getHistoryTimeStr(time))
            // Only the row at adapter position 0 hides its divider.
            holder.setGone(IdRes.divider, holder.bindingAdapterPosition == 0)
        }
    }

    // Relative label from the number of calendar days between the entry and today.
    private fun getHistoryTimeStr(time: Long): String {
        val now = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeStr = format.format(Date(time))
        val nowStr = format.format(Date(now))
        val date = format.parse(timeStr)
        val nowDate = format.parse(nowStr)
        // Both times are cut to their calendar day by formatting and then reparsing, so the gap
        // counts calendar days. For example, an entry at 23:50 read at 00:10 the next day gives
        // 86,400,000 ms, not 20 minutes. The absolute value makes a future timestamp count the
        // same as a past one, and a failed parse counts as 0.
        val diff = Math.abs((date?.time ?: 0L) - (nowDate?.time ?: 0L))
        val days = DateUtils.wholeDays(diff)
        // A gap of 0 days reads as today and 1 as yesterday. From 2 to 7 the label shows the
        // count, from 8 to 30 it reads as this month, and anything larger reads as long ago.
        return when {
            days == 0L -> getString(StringIds.bible_select_menu_history_today)
            days == 1L -> getString(StringIds.bible_select_menu_history_yesterday)
            days in 2L..7L -> getString(StringIds.bible_select_menu_history_days_ago, days.toString())
            days in 8L..30L -> getString(StringIds.bible_select_menu_history_this_month)
            else -> getString(StringIds.bible_select_menu_history_long_time_ago)
        }
    }
}
