/*
 * Shows the archive of daily verses as a list of date headers, verse rows and one closing footer.
 * Inside a lifecycle coroutine, initViews reads every stored entry and resolves each through
 * DailyDataCache. It inserts a header whenever an entry's date differs from the one before it.
 * Where an entry lacks a reference or text, it fills them from the Bible database by day of year.
 * HistoryVerseAdapter maps item types 0, 1 and 2 to the header, verse and footer layouts, and
 * these numbers must match the itemType defaults on the three item classes. Tapping a verse row
 * reopens it in AmenActivity, as Normal if its date is today and Other otherwise.
 */
package com.dravelin.bibledailyverse.module.amen

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseViewBindingFragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.amen.databinding.BaseArchivedFragmentBinding
import app.amen.AmenModule
import app.amen.DrawableRes
import app.amen.IdRes
import app.amen.LayoutRes
import app.amen.ThemeMode
import bible.dao.getVerseOfDay
import dateformat.DateFormatCache
import kotlinx.coroutines.launch
import java.util.Date
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Amen历史记录
 */
class ArchivedAmenFragment : BaseViewBindingFragment<BaseArchivedFragmentBinding>() {

    private val items = ArrayList<MultiItemEntity>()

    private val adapter by lazy {
        HistoryVerseAdapter()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            vsEmpty.visibility = View.GONE

            /**
             * 使用协程查询数据与处理数据
             */
            lifecycleScope.launch {
                // Clearing first keeps a repeated initViews run from appending duplicates to the
                // list the adapter is given.
                items.clear()
                val amenSearchDao = AmenModule.moduleBinder.readDatabase.dailyVerseDao
                val allList = amenSearchDao.getAll().map { DailyDataCache.getDailyVerse(it.date, it.type) }
                val sdf = SimpleDateFormat("yyyyMMdd",Locale.getDefault())
                val sdf2 = SimpleDateFormat("dd/MM/yyyy",Locale.getDefault())

                for (i in allList.indices) {
                    val verse = allList[i]

                    // Headers only separate runs of equal dates, so dates A, A, B give header A,
                    // verse, verse, header B, verse; the order returned by getAll decides the
                    // grouping.
                    if (i == 0 || allList[i - 1].date != verse.date) {
                        val date = sdf.parse(verse.date)
                        val dateFormatted = date?.let { sdf2.format(it) }?: ""
                        items.add(ArchivedAmenFragment.SectionHeaderItem(dateFormatted))
                    }

                    /**
                     * 原始数据中缺少引用或内容时，按日期在一年中的天数从圣经数据库中取经文
                     */
                    var verseReference: String
                    var verseContent: String

                    val verseDetail = verse.getVerseRes()
                    verseReference = verseDetail?.getReadableReference()?: ""
                    verseContent = verseDetail?.content()?: ""
                    // Both values are replaced together from the fallback when a verse is found,
                    // so the reference and the text always describe the same verse.
                    if (verseReference.isEmpty() || verseContent.isEmpty()) {
                        val calendar = Calendar.getInstance()
                        val date = sdf.parse(verse.date)
                        // If parsing gives no date, the calendar keeps the current time, so
                        // today's day of year is used instead.
                        if (date != null)
                            calendar.timeInMillis = date.time
                        // For example, 20240201 gives day 32, since January has 31 days.
                        val dayNum = calendar.get(Calendar.DAY_OF_YEAR)
                        val dailyVerse = BibleDatabase.getInstance().bibleDao().getVerseOfDay(dayNum)
                        if (dailyVerse != null) {
                            val citation = BibleCitation(dailyVerse.bookNumber, dailyVerse.chapterNumber, listOf(dailyVerse.verseNumber))
                            verseContent = dailyVerse.content
                            verseReference = citation.formatReference()
                        }
                    }
                    items.add(ArchivedAmenFragment.HistoryVerse(verse,verseReference,verseContent))
                }
                // The footer is added even when there are no entries, and vsEmpty stays hidden in
                // that case.
                items.add(ArchivedAmenFragment.FooterItem())

                recyclerView.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    val item = adapter.data[position] as? HistoryVerse ?: return@setOnItemClickListener
                    // The per-thread cached format must use the same yyyyMMdd pattern as the
                    // stored dates, or the today comparison never matches.
                    val formats = DateFormatCache.threadLocal.get()
                    val format = formats.getOrPut("yyyyMMdd") { SimpleDateFormat("yyyyMMdd") }
                    val today = format.format(Date(System.currentTimeMillis()))
                    val entryPoint = if (item.data.date == today) AmenActivity.EntryPoint.Normal else AmenActivity.EntryPoint.Other
                    AmenActivity.start(requireActivity(), item.data, entryPoint, false)
                }
                adapter.setNewInstance(items)
            }
        }
    }

    class HistoryVerseAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
        init {
            addItemType(0, LayoutRes.history_verse_list_section_header)
            addItemType(1, LayoutRes.history_verse_list_item)
            addItemType(2, LayoutRes.history_verse_list_footer)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            when (item.itemType) {
                0 -> {
                    val sectionHeader = item as ArchivedAmenFragment.SectionHeaderItem
                    holder.setText(IdRes.section_header_title, sectionHeader.title)
                }
                1 -> {
                    val verse = item as ArchivedAmenFragment.HistoryVerse
                    val verseIconId = when (verse.data.type) {
                        ThemeMode.Day -> DrawableRes.svg_sun_icon
                        ThemeMode.Night -> DrawableRes.svg_moon_icon
                    }
                    holder.setImageResource(IdRes.iv_icon, verseIconId)
                    holder.setText(IdRes.tv_title, verse.reference)
                    holder.setText(IdRes.tv_content, verse.content)

                    holder.getView<View>(IdRes.tv_title_2).visibility = View.GONE
                    holder.getView<View>(IdRes.tv_content_2).visibility = View.GONE
                }
            }
        }
    }

    data class SectionHeaderItem(val title: String, override val itemType: Int = 0) : MultiItemEntity

    data class HistoryVerse(val data: DailyVerseData2, val reference: String, val content: String, override val itemType: Int = 1) : MultiItemEntity

    class FooterItem : MultiItemEntity {
        override val itemType: Int
            get() = 2
    }
}
