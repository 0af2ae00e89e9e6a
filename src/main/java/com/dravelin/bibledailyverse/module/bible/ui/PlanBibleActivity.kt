/*
 * Shows one day of a reading plan. The plan comes from the launching intent and is handed to the
 * shared view model, and the view model's content flow fills a verse list through
 * PlanDataCollector. The controller's next button moves the plan's finishIndex forward, saves that
 * item as last read and fetches fresh content; past the last item a completion dialog may open.
 * Tapping verses selects them, tracked on each item and in the view model's selectedIndexes, and a
 * bottom action sheet acts on the selection. The header, footer, adapter and dialogs are built
 * lazily on first use.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityPlanBibleBinding
import com.dravelin.bibledailyverse.module.bible.databinding.FooterBibleBinding
import com.dravelin.bibledailyverse.module.bible.databinding.HeaderPlanBibleBinding
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.module.bible.ui.widget.BibleContentTag
import analytics.PlanEvent
import app.bible.BiblePlayerBinder
import app.bible.DrawableRes
import app.bible.IdRes
import app.bible.LayoutRes
import app.bible.dao.HighlightColor
import app.bible.dialog.BibleContentSelDialog
import app.bible.dialog.BibleFormatDialog
import app.bible.dialog.NoteDialog
import app.bible.dialog.PlanCompleteDialog
import app.bible.lists.BookmarkClickListener
import app.bible.lists.PlanNoteListener
import app.bible.lists.PlanVerseLookup
import app.bible.mark.BibleBookmarkGroup
import app.bible.mark.BibleContentData
import app.bible.mark.BibleViewModel
import app.bible.mark.RemoveHighlightAction
import app.bible.mark.addHighlightContinuation
import app.bible.mark.addHistoryContinuation
import app.click.ClickTagUtils
import com.blankj.utilcode.util.ClipboardUtils
import app.core.ColorRes
import app.core.StringIds
import app.core.StyleRes
import app.ids.ClickTimeResIds
import app.imgshare.ShareDialog
import app.toast.ToastHelper
import app.ui.BaseBindingActivity
import app.ui2.applyMarginWhen
import app.ui2.applyTopPadding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.core.content.res.ResourcesCompat

class PlanBibleActivity : BaseBindingActivity<ActivityPlanBibleBinding>() {

    /**
     * Nested listeners and the collector reach this view model through the activity, so all of
     * them read and change the same plan and selection state.
     */
    val viewModel by viewModels<BibleViewModel>()

    /**
     * Null when the "DATA" extra is missing or is not a PlanBibleData; every later use of planData
     * goes through a null check and is skipped in that case.
     */
    private val planDataLazy = lazy {
        intent.extras?.getSerializable("DATA") as? PlanBibleData
    }
    /**
     * Created on the first tap of the format action; setupContent gives a restored instance under
     * the same tag its listener again.
     */
    private val dialogLazy = lazy {
        BibleFormatDialog().also {
            it.listener = PlanBibleSettingListener(this)
        }
    }
    /**
     * Built on first access to adapter; the header and footer are added here once, so they wrap
     * every list set later.
     */
    private val adapterLazy = lazy {
        ContentAdapter().also {
            it.addHeaderView(headerBindingLazy.value.root)
            it.addFooterView(footerLazy.value.root)
            it.setOnItemChildClickListener { _, view, position ->
                val item = it.data[position]
                when (view.id) {
                    IdRes.tag_note -> {
                        // The note tag opens the note for editing, titled with its verse range.
                        val note = item.noteEntity!!
                        NoteDialog().let { dialog ->
                            dialog.note = note
                            dialog.content = PlanVerseLookup(it, this, note.verseId, note.endVerseId).invoke() as String
                            dialog.listener = PlanNoteListener(this, dialog, item, note.endVerseId)
                            dialog.showSafely(supportFragmentManager, null)
                        }
                    }
                    IdRes.tv_content -> {
                        // A tap selects or unselects the verse; the action sheet shows while any
                        // verse is selected.
                        item.isSelected = !item.isSelected
                        // selectedIndexes holds data positions and has to change together with
                        // isSelected, because onDismiss clears both.
                        if (item.isSelected) viewModel.selectedIndexes.add(position) else viewModel.selectedIndexes.remove(position)
                        // notifyItemChanged takes adapter positions, which count the header: with
                        // a header, data index 0 is adapter position 1.
                        it.notifyItemChanged(position + (if (it.hasHeaderLayout()) 1 else 0))
                        val dialog = bottomDialogLazy.value
                        if (it.selectedItems.isNotEmpty()) {
                            // The sheet is shown only when not already showing, so the fragment is
                            // not added twice; it always gets the full data list, not just the
                            // selected items.
                            if (dialog.dialog?.isShowing != true) dialog.showSafely(supportFragmentManager, null)
                            dialog.setSelectedItems(it.data)
                        } else if (dialog.dialog?.isShowing == true) {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }
    private val headerBindingLazy = lazy {
        HeaderPlanBibleBinding.inflate(layoutInflater)
    }
    private val bottomDialogLazy = lazy {
        BibleContentSelDialog().also {
            it.listener = MenuActionListener(this, it)
        }
    }
    private val footerLazy = lazy {
        FooterBibleBinding.inflate(layoutInflater).also {
            it.viewAllButton.setOnClickListener(ViewAllClickListener(it.viewAllButton, it, this))
        }
    }

    /**
     * planData must be set on the view model first, because saveLastRead, the title bar and the
     * controller all read it from there.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        viewModel.planData = planDataLazy.value
        viewModel.audioEnabled = false
        viewModel.persistLastRead = false
        // Writes the book and chapter of the current plan item into the view model's lastReadBible
        // before any content is fetched.
        saveLastRead()

        // A restored instance of the format dialog is rebuilt by the fragment manager without the
        // listener set in dialogLazy, so it is attached again here.
        supportFragmentManager.findFragmentByTag("YNRQyoJc3AbifV5bA6")?.let {
            if (it is BibleFormatDialog)
                it.listener = PlanBibleSettingListener(this)
        }
        val binding = this.binding
        // Each emitted group passes through PlanDataCollector until lifecycleScope is cancelled
        // with the activity.
        lifecycleScope.launch {
            viewModel.contentFlow.collect(PlanDataCollector(this@PlanBibleActivity, binding))
        }

        binding.titleBar.apply {
            root.applyMarginWhen(false, null)
            title.text = viewModel.planData?.planTitle
            val backView: View = ivBack
            backView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // ignore repeated taps within 600 ms
                    val lastClickTime = backView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L)
                        return
                    finish()
                    backView.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                }
            })
            action1.apply {
                isVisible = true
                setImageResource(DrawableRes.svg_control_center)
                setOnClickListener {
                    dialogLazy.value.show(supportFragmentManager, "YNRQyoJc3AbifV5bA6")
                }
            }
        }
        binding.clPlanController.apply {
            root.applyTopPadding()
            viewModel.planData?.let {
                tvDay.text = getString(StringIds.bible_read_day, it.day.toString())
                // Progress is 1-based: finishIndex 0 of a 3-item plan shows "1/3".
                tvProgress.text = "${it.finishIndex + 1}/${it.items.size}"
            }
            updateFinishState()
            val nextButton: View = btnNext
            nextButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // ignore repeated taps within 600 ms
                    val lastClickTime = nextButton.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L)
                        return
                    viewModel.planData?.let {
                        // The index moves first, so the finish report, the button state and the
                        // completion check below all see the new value.
                        it.finishIndex += 1
                        val curPlanData = viewModel.planData
                        // The module binder is told of progress only when the plan can be
                        // finished.
                        if (it.canFinish && curPlanData != null)
                            BiblePlayerBinder.moduleBinder.onVerseSelected(
                                curPlanData.day, curPlanData.finishIndex, curPlanData.items.size,
                                curPlanData.planId
                            )
                        updateFinishState()
                        // Reaching items.size means the last item is done: with 3 items, a tap at
                        // index 2 moves it to 3 and goes down the completion branch.
                        if (it.finishIndex >= it.items.size) {
                            if (it.canFinish) {
                                // A restarted plan does not log the DONE event, but it still gets
                                // the completion dialog.
                                if (!it.isRestart)
                                    PlanEvent(
                                        it.planId, PlanEvent.PlanAction.DONE, day = it.day
                                    ).logEvent()

                                PlanCompleteDialog().apply {
                                    // Closing it leaves this screen for the plan's own.
                                    listener = PlanFinishCallback(this@PlanBibleActivity, it)
                                }.showSafely(supportFragmentManager, null)
                            }
                        } else {
                            tvProgress.text = "${it.finishIndex + 1}/${it.items.size}"
                            saveLastRead()
                            // The next item is loaded with plan filtering on, and the view-all
                            // button is shown again, so the full chapter can be opened once more.
                            viewModel.filterByPlan = true
                            footerLazy.value.viewAllButton.isVisible = true
                            viewModel.fetchBibleContent()
                        }
                    }
                    nextButton.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                }
            })
        }
        binding.rv.also {
            it.adapter = adapter
            // The list background follows the view model's theme colour, matching the theme used
            // for the verse text.
            it.setBackgroundColor(viewModel.themeColor.getRealBgColor())
        }
        viewModel.fetchBibleContent()
    }

    val adapter by adapterLazy

    /**
     * Calling the lazy value here builds the action sheet if it does not exist yet, then closes it
     * if it is showing.
     */
    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    /**
     * Applies only on the last item: with 3 items, at finishIndex 2 the button reads as done, and
     * it is disabled when the plan cannot be finished.
     */
    private fun updateFinishState() {
        binding.clPlanController.apply {
            viewModel.planData?.let {
                if (it.finishIndex == it.items.size - 1) {
                    if (!it.canFinish)
                        btnNext.isEnabled = false
                    btnNext.text = getString(StringIds.plan_detail_done_god_bless)
                }
            }
        }
    }

    /**
     * getOrNull leaves lastReadBible unchanged when finishIndex has moved past the last item.
     */
    private fun saveLastRead() {
        val lastRead = viewModel.lastReadBible
        viewModel.planData?.let {
            it.items.getOrNull(it.finishIndex)?.let { item ->
                lastRead.lastReadBookID = item.bookId
                lastRead.lastReadChapterIndex = item.chapterIndex
            }
        }
    }

    private fun dismissDialog() {
        bottomDialogLazy.value.let {
            if (it.dialog?.isShowing == true)
                it.dismiss()
        }
    }

    /**
     * Receives each content group from the view model and refreshes the list, the titles, the
     * bookmark action and the action sheet from it; null groups are skipped.
     */
    private class PlanDataCollector(
        private val activity: PlanBibleActivity, private val binding: ActivityPlanBibleBinding
    ) : FlowCollector<BibleBookmarkGroup?> {

        override suspend fun emit(value: BibleBookmarkGroup?) {
            value ?: return
            activity.viewModel.also {
                // Expects a non-empty group, since first() throws on an empty one; history is
                // recorded for the first verse in the view model's scope.
                val verseId = value.content.first().verse.id
                it.viewModelScope.launch {
                    addHistoryContinuation(verseId, it)
                }
            }
            // With filtering on, the whole group is kept only when the current plan item's
            // verseIndexes contain the first verse's number. Otherwise the first entry is dropped:
            // with verseIndexes [3, 4] and a first verse number 1, the list starts at the second
            // entry. A missing plan, item or verseIndexes also drops it.
            val filtered = if (activity.viewModel.filterByPlan) {
                activity.viewModel.planData?.let { planData ->
                    planData.items.getOrNull(planData.finishIndex)?.let {
                        if (it.verseIndexes?.contains(value.content.first().verse.verseNumber) == true)
                            value.content
                        else
                            value.content.subList(1, value.content.size)
                    } ?: value.content.subList(1, value.content.size)
                } ?: value.content.subList(1, value.content.size)
            } else {
                value.content
            }
            // setList replaces the data but not the selection in selectedIndexes.
            activity.adapter.setList(filtered)
            val hasBookmark = value.bookmark != null
            activity.binding.titleBar.apply {
                action2.isVisible = true
                action2.apply {
                    setImageResource(if (!hasBookmark) DrawableRes.svg_label1 else DrawableRes.svg_label2)
                    // The listener is rebuilt on each emission, so it carries the bookmark state
                    // of this group.
                    setOnClickListener(BookmarkClickListener(this, hasBookmark, activity, value))
                }
            }
            (activity.headerBindingLazy.value).apply {
                textView.text = value.buildTitle()
            }
            binding.clPlanController.tvTitle.text = value.buildTitle()
            // Gives the action sheet the new data list, building the sheet if it does not exist
            // yet.
            activity.bottomDialogLazy.value.setSelectedItems(activity.adapter.data)
        }

    }

    /**
     * Opens the full content by hiding the button, turning plan filtering off and fetching again;
     * the next collector emission then keeps every entry.
     */
    private class ViewAllClickListener(
        private val view: TextView, private val binding: FooterBibleBinding,
        private val activity: PlanBibleActivity
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // ignore repeated taps within 600 ms
            val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L)
                return
            binding.viewAllButton.isVisible = false
            activity.viewModel.filterByPlan = false
            activity.viewModel.fetchBibleContent()
            ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
        }

    }

    /**
     * Runs the action sheet's commands on the adapter's current selection; onDismiss clears the
     * selection.
     */
    private class MenuActionListener(
        private val activity: PlanBibleActivity, private val dialog: BibleContentSelDialog
    ) : BibleContentSelDialog.ContentSelListener {

        override fun onCopy() {
            // Selected verse texts are joined in list order with a blank line between them.
            ClipboardUtils.copyText(activity.adapter.selectedItems.joinToString("\n\n") {
                it.verse.content
            })
            ToastHelper.show(StringIds.bible_read_copy_success)
        }

        override fun onSearch() {
            BiblePlayerBinder.moduleBinder.onAttach(dialog.requireContext())
        }

        override fun onShare() {
            val selectedItem = activity.adapter.selectedItems
            val shareDialog = ShareDialog()
            // The share title is the current book name, the chapter of the last selected verse and
            // the view model's formatted ranges of the selected verse numbers.
            shareDialog.setTextContent(
                "${activity.viewModel.curBibleBook.bookName} ${
                    selectedItem.lastOrNull()?.verse?.chapterNumber
                }:${activity.viewModel.formatRanges(ArrayList(selectedItem.map {
                    it.verse.verseNumber
                }))}",
                ArrayList(selectedItem.map {
                    it.verse.content
                })
            )
            shareDialog.showSafely(dialog.parentFragmentManager, null)
        }

        override fun onRemoveHighlight(color: HighlightColor) {
            // The colour test also proves highlightEntity is non-null, because a null entity has a
            // null colour, which never equals the given colour.
            val entities = activity.adapter.data.filter {
                it.isSelected && it.highlightEntity?.colorType == color
            }.map {
                it.highlightEntity!!
            }
            activity.viewModel.viewModelScope.launch {
                RemoveHighlightAction(activity.viewModel, ArrayList(entities)).invoke()
            }
        }

        override fun onHighlight(color: HighlightColor) {
            val entities = activity.adapter.selectedItems.map {
                // Each selected verse gets its own entity, with the time read once per verse.
                BibleHighlightEntity(it.verse.id, color, System.currentTimeMillis())
            }
            activity.viewModel.viewModelScope.launch {
                addHighlightContinuation(activity.viewModel, ArrayList(entities))
            }
        }

        /**
         * Clears the selection both on the items and in selectedIndexes, then redraws the whole
         * list, header included.
         */
        override fun onDismiss() {
            activity.adapter.data.forEach {
                it.isSelected = false
            }
            activity.viewModel.selectedIndexes.clear()
            activity.adapter.notifyDataSetChanged()
        }

        /**
         * The note covers the first through the last selected verse, any unselected verses between
         * them included, and is attached to the first item; first and last throw if nothing is
         * selected.
         */
        override fun onNote() {
            val data = activity.adapter.data
            val first = data.first { it.isSelected }
            val last = data.last { it.isSelected }
            val verseId = last.verse.id
            NoteDialog().also { noteDialog ->
                noteDialog.note = first.noteEntity
                noteDialog.content = activity.viewModel.formatReference(first.verse, last.verse)
                noteDialog.listener = PlanNoteListener(activity, noteDialog, first, verseId)
                noteDialog.showSafely(activity.supportFragmentManager, null)
            }
        }

    }

    /** The finished day's screen and plan, for the completion dialog. */
    class PlanFinishCallback(val activity: PlanBibleActivity, val plan: PlanBibleData)

    /**
     * An inner class, so convert can read font, spacing and typeface settings from the activity's
     * view model.
     */
    inner class ContentAdapter : BaseQuickAdapter<BibleContentData, BaseViewHolder>(
        LayoutRes.item_bible_content
    ) {
        init {
            addChildClickViewIds(IdRes.tag_note)
            addChildClickViewIds(IdRes.tag_bookmark)
            addChildClickViewIds(IdRes.tv_content)
        }

        /**
         * A new list of the selected items, in data order, on every read.
         */
        val selectedItems: ArrayList<BibleContentData>
            get() = data.filterTo(ArrayList()) {
                it.isSelected
            }

        override fun convert(holder: BaseViewHolder, item: BibleContentData) {
            holder.getView<TextView>(IdRes.tv_content).also {
                it.textSize = viewModel.fontSize.size.toFloat()
                // Spacing is scaled to pixels and rounded by adding 0.5 and truncating: size 3
                // with scaledDensity 2.75 gives 8.25 + 0.5 = 8.75, so 8. It uses the system
                // display metrics, not the activity's.
                it.setLineSpacing(
                    (viewModel.lineSpacing.size
                            * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt().toFloat(),
                    1f
                )
                // The verse number is appended first and styled with size, colour and appearance
                // spans, then the verse text is appended with the chosen typeface and the
                // highlight colour.
                SpanUtils.with(it).apply {
                    append("${item.verse.verseNumber} ")
                    setFontSize(16, true)
                    setForegroundColor(
                        context.getColor(ColorRes.c6)
                    )
                    setSpans(
                        TextAppearanceSpan(
                            context, StyleRes.Merriweather_700
                        )
                    )
                    append(item.verse.content)
                    ResourcesCompat.getFont(context, viewModel.font.fontFamily)?.let { typeface ->
                        setTypeface(typeface)
                    }
                    // Colour 0 is transparent, so verses without a highlight get no background.
                    setBackgroundColor(
                        item.highlightEntity?.colorType?.textColor ?: 0
                    )
                    create()
                }
                // Whole-row background marks the selection; 0 clears it on unselected rows when
                // views are reused.
                it.setBackgroundColor(if (item.isSelected) {
                    context.getColor(ColorRes.c5_5)
                } else {
                    0
                })
            }
            holder.getView<BibleContentTag>(IdRes.tag_note).also {
                it.apply {
                    isGone = item.noteEntity == null
                    setIcon(DrawableRes.svg_note_line)
                    item.noteEntity?.let {
                        content = data.map {
                            it.verse
                        }.run {
                            // When the note spans verses, the label is their verse numbers looked
                            // up in the current data, for example "(3-5)"; otherwise it is the
                            // start verse's number alone. The lookup throws if either verse id is
                            // not in the data.
                            it.verseId.compareTo(it.endVerseId).let { result ->
                                if (result < 0) {
                                    "(${
                                        first { verse ->
                                            verse.id == it.verseId
                                        }.verseNumber
                                    }-${
                                        first { verse ->
                                            verse.id == it.endVerseId
                                        }.verseNumber
                                    })"
                                } else {
                                    first { verse ->
                                        verse.id == it.verseId
                                    }.verseNumber.toString()
                                }
                            }
                        }
                    }
                }
            }
            // The explanation row shows only when secondaryCache has an entry for this verse
            // number, and is hidden otherwise so reused views don't keep old text.
            BibleViewModel.secondaryCache[item.verse.verseNumber]?.also {
                holder.setGone(IdRes.ll_explanation, false)
                holder.setText(IdRes.tv_explanation, it.toString())
            } ?: holder.setGone(IdRes.ll_explanation, true)
        }
    }
}
