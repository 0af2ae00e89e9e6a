/*
 * Shows a date-grouped history of saved gospel and psalm readings, with an empty-state button that
 * saves today's cached reading and opens it. loadItems reads every stored row, attaches its gospel
 * and psalm content, and flattens the rows into date headers, entries and a single footer.
 * HistoryVerseAdapter then picks a layout for each element by its itemType: 0, 1 or 2. The button
 * stores the cached row before calling loadItems again, so the new row appears in the list and the
 * empty view is hidden.
 */
package com.dravelin.bibledailyverse.module.amen

import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.module.amen.databinding.BaseArchivedFragmentBinding

import app.amen.AmenModule
import app.amen.AmenPreferences
import com.dravelin.bibledailyverse.R
import app.amen.ThemeMode
import app.dialog.BaseViewBindingFragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity as ListItem
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch

class ArchivedGospelPsalmFragment : BaseViewBindingFragment<BaseArchivedFragmentBinding>() {

    private val adapter by lazy { HistoryVerseAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        // With no binding, nothing is set up: no list load and no button listener.
        val binding = binding ?: return
        lifecycleScope.launch {
            // The adapter is attached before loadItems runs, so setList fills a list that is
            // already on screen.
            binding.recyclerView.adapter = adapter
            loadItems()
        }
        val btn = binding.vsEmpty.binding.button
        btn.setOnClickListener {
            // Ignore clicks that come within 600 ms of the previous one
            if (SystemClock.elapsedRealtime() - (btn.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600) {
                return@setOnClickListener
            }
            // Records the wall-clock time of an accepted tap in preferences. A tap rejected by the
            // 600 ms check never reaches this line.
            AmenPreferences.checkDevotionTime = System.currentTimeMillis()
            lifecycleScope.launch {
                // Store the cached daily data before reloading the list
                DailyDataCache.cachedGospelPsalm?.let {
                    // The insert finishes before loadItems runs, so the reload includes the new
                    // row. With no cached item, the list is still reloaded and the activity still
                    // opens.
                    DatabaseHolder.instance.gospelPsalmDataDao.insertAll(arrayOf(it))
                }
                loadItems()
                GospelPsalmActivity.open(
                    requireContext(),
                    DailyDataCache.getTodayGospel(),
                    GospelPsalmActivity.Mode.Normal
                )
            }
            // Stamps the click time right after launching the coroutine. The next click is
            // measured from this tap, not from when the work finishes.
            ClickTagUtils.setClickTime(btn, ClickTimeResIds.lastClickTime)
        }
    }

    private suspend fun loadItems() {
        val dao = AmenModule.moduleBinder.readDatabase.gospelPsalmDataDao
        val list = dao.getAllGospelPsalmData()
        // A row with a null gospelResId keeps gospelRes unset. It then gets no entry below, but it
        // can still start a date header.
        list.forEach { row -> row.gospelResId?.let { row.gospelRes = (ResDB.getInstance() as ResDB_Impl).gospelPsalmDao.value.getById(it) } }
        val originalFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault()) // Original format
        val newFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()) // New format
        val items = arrayListOf<ListItem>()
        list.forEachIndexed { index, data ->
            if (index == 0 || data.date != list[index - 1].date) {
                val date = originalFormat.parse(data.date)
                // Converts the stored yyyyMMdd text to dd/MM/yyyy. If parsing yields null, the
                // header title is an empty string.
                val formattedDate = date?.let { newFormat.format(it) } ?: ""
                items.add(SectionHeaderItem(title = formattedDate))
            }
            data.gospelRes?.let {
                items.add(
                    HistoryVerse(
                        data = data,
                        gospelReference = it.getReadableGospelReference(),
                        gospelContent = it.gospelContent(),
                        psalmReference = it.getReadablePsalmReference(),
                        psalmContent = it.psalmContent(),
                    )
                )
            }
        }
        // The footer is always appended, so the adapter gets at least one element even when there
        // are no rows.
        items.add(FooterItem())
        adapter.setList(items)
        binding?.run {
            // Visibility follows the raw row count, not the built item list, which always holds
            // the footer.
            if (list.isEmpty()) {
                recyclerView.visibility = View.GONE
                vsEmpty.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                vsEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Type ids 0, 1 and 2 must match the itemType defaults of SectionHeaderItem, HistoryVerse and
     * FooterItem. Any other type falls into the empty else branch and stays unbound.
     */
    class HistoryVerseAdapter : BaseMultiItemQuickAdapter<ListItem, BaseViewHolder>() {
        init {
            addItemType(0, R.layout.history_verse_list_section_header)
            addItemType(1, R.layout.history_verse_list_item)
            addItemType(2, R.layout.history_verse_list_footer)
        }

        override fun convert(holder: BaseViewHolder, item: ListItem) {
            when (item.itemType) {
                0 -> {
                    val sectionHeader = item as SectionHeaderItem
                    holder.setText(R.id.section_header_title, sectionHeader.title)
                }

                1 -> {
                    val verseItem = item as HistoryVerse
                    // The row's ThemeMode picks a sun icon for Day and a moon icon for Night.
                    val iconResId = when (verseItem.data.type) {
                        ThemeMode.Day -> R.drawable.svg_sun_icon
                        ThemeMode.Night -> R.drawable.svg_moon_icon
                    }
                    holder.setImageResource(R.id.iv_icon, iconResId)
                    holder.setText(R.id.tv_title, verseItem.gospelReference)
                    holder.setText(R.id.tv_content, verseItem.gospelContent)
                    holder.setText(R.id.tv_title_2, verseItem.psalmReference)
                    holder.setText(R.id.tv_content_2, verseItem.psalmContent)
                }

                else -> {
                }
            }
        }
    }

    data class SectionHeaderItem(
        val title: String,
        override val itemType: Int = 0,
    ) : ListItem

    data class HistoryVerse(
        val data: GospelPsalmData2,
        val gospelReference: String,
        val gospelContent: String,
        val psalmReference: String,
        val psalmContent: String,
        override val itemType: Int = 1,
    ) : ListItem

    /**
     * Footer elements carry no data. Their layout is bound as is.
     */
    class FooterItem() : ListItem {
        override val itemType: Int
            get() = 2
    }
}
