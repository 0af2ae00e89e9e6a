/*
 * Bottom sheet of actions for the reader's selected verses: share, copy, search, note and a row of
 * highlight colours. setSelectedItems keeps only the items flagged isSelected; once views exist,
 * it enables the note action only for consecutive verse ids and rebuilds the colour row.
 * setupViews does the same from the stored selection, so the two calls can come in either order.
 * Each action forwards to the ContentSelListener and then dismisses the sheet, and onDismiss
 * reports the close back to the listener. Action taps are debounced by a 600 ms window kept in a
 * view tag.
 */
package app.bible.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.IdRes
import app.bible.dao.HighlightColor
import app.bible.mark.BibleContentData
import app.core.DrawableRes
import app.core.StringIds
import app.core.StyleRes
import app.dialog.BaseBottomSheet
import app.ids.ClickTimeResIds
import app.ui2.applyTopPadding
import app.util2.CommonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.DialogBibleContentSelBinding
import com.dravelin.bibledailyverse.module.bible.ui.widget.BibleContentSelItem
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Bottom sheet of actions for the selected verses.
 */
class BibleContentSelDialog : BaseBottomSheet<DialogBibleContentSelBinding>() {

    /**
     * Callbacks for each action; they are all called on a nullable listener, so with none set the
     * sheet just closes.
     */
    interface ContentSelListener {
        fun onShare()
        fun onSearch()
        fun onNote()
        fun onHighlight(color: HighlightColor)
        fun onRemoveHighlight(color: HighlightColor)
        fun onCopy()
        fun onDismiss()
    }

    var listener: ContentSelListener? = null

    /**
     * selected marks a colour already present on the selection; such a colour is drawn filled with
     * a cross instead of as a ring.
     */
    class ColorItem(val selected: Boolean, val color: HighlightColor)

    class ColorAdapter(layoutResId: Int = app.bible.LayoutRes.item_color_sel, data: MutableList<ColorItem>? = null) :
        BaseQuickAdapter<ColorItem, BaseViewHolder>(layoutResId, data) {
        /**
         * Selected items get a filled round background and a visible cross; others get a ring.
         * Both are tinted with the colour's value.
         */
        override fun convert(holder: BaseViewHolder, item: ColorItem) {
            holder.getView<ImageView>(IdRes.iv_icon)
                .apply {
                    if (item.selected) {
                        setImageResource(DrawableRes.bg_r200_c5)
                    } else {
                        setImageResource(app.bible.DrawableRes.svg_color_ring)
                    }
                    imageTintList = ColorStateList.valueOf(item.color.color)
                }
            holder.setGone(IdRes.iv_icon_cross, !item.selected)
        }
    }

    /**
     * Holds only the selected items from the last setSelectedItems call; setupViews reads it, so a
     * selection given before the views exist is still applied.
     */
    private val selectedItems = arrayListOf<BibleContentData>()

    /**
     * Read only in setupViews, so it must be set before the views are built.
     */
    var searchVisible = true

    private val colorAdapter: ColorAdapter by lazy {
        ColorAdapter()
    }

    /**
     * Builds the colour row from one selected entry per distinct colour used on the selection,
     * followed by an unselected entry for every HighlightColor.
     */
    private fun updateColors(items: ArrayList<BibleContentData>) {
        val defaultColors = HighlightColor.entries.map { ColorItem(false, it) }
        val colors = HighlightColor.entries.map { ColorItem(false, it) }
            .toMutableList()
        val list = items.filter { it.highlightEntity != null }.map { it.highlightEntity!!.colorType }
        // Used colours go in front in first-seen order. Example: verses highlighted B, A, B give
        // [B selected, A selected, then every entry unselected], so a colour in use appears twice,
        // once to remove it and once to apply it.
        colors.addAll(
            0, list.distinct().map {
                ColorItem(true, it)
            }
        )
        colorAdapter.setList(colors)
    }

    override fun getThemeResId(): Int = StyleRes.ThemeOverlay_App_BottomSheetDialog_NoPaddingBottom

    override fun getLightStatusBars(): Boolean {
        return !CommonUtils.Helpers.isNightMode(requireContext())
    }

    override fun setupViews(view: View) {
        dialog?.apply {
            // Zero dim leaves the reading screen behind the sheet undimmed.
            window?.setDimAmount(0f)
        }
        binding?.apply {
            itemShare.bindItem(true, DrawableRes.svg_share, StringIds.bible_read_multiply_share, ::onShare)
            itemCopy.bindItem(true, DrawableRes.svg_file_copy_line, StringIds.bible_read_copy, ::onCopy)
            itemExplanation.bindItem(true, DrawableRes.svg_search, StringIds.bible_select_search, ::onSearch)
            itemExplanation.isVisible = searchVisible
            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvColor.layoutManager = manager
            rvColor.adapter = colorAdapter
            // A colour already on the selected verses (shown first, crossed) clears it; any other
            // colour highlights them. The sheet then closes.
            colorAdapter.setOnItemClickListener { _, _, position ->
                val item = colorAdapter.data[position]
                if (item.selected) listener?.onRemoveHighlight(item.color) else listener?.onHighlight(item.color)
                dismiss()
            }
            btnClose.apply {
                applyTopPadding()
                setOnClickListener(CloseClickListener(this, this@BibleContentSelDialog))
            }
            // The note action is enabled only for a consecutive selection; setSelectedItems
            // repeats this, so whichever runs last decides.
            val si = selectedItems
            val consecutive = si.areConsecutive
            binding?.apply {
                itemNote.bindItem(consecutive, app.bible.DrawableRes.svg_note_line, StringIds.bible_read_note, ::onNote)
            }
            updateColors(si)
        }
    }

    // True when the selected verses have consecutive ids.
    val ArrayList<BibleContentData>.areConsecutive: Boolean
        get() = if (isEmpty()) false else if (size == 1) true else {
            // Empty gives false and one verse gives true. Otherwise each neighbouring pair must
            // rise by exactly one, in list order: ids 4,5,6 pass, while 4,6 and 6,5 fail.
            this.map { it.verse.id }.zipWithNext { a, b -> a + 1 == b }
                .all { it }
        }

    /**
     * Replaces the stored selection with only the items whose isSelected is true.
     */
    fun setSelectedItems(data: List<BibleContentData>) {
        val list = arrayListOf<BibleContentData>()
        data.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        selectedItems.apply {
            clear()
            addAll(list)
        }
        // Before setupViews has bound views there is nothing to update; setupViews applies the
        // stored selection later.
        if (binding == null) return
        val si = selectedItems
        val consecutive = si.areConsecutive
        binding?.apply {
            itemNote.bindItem(consecutive, app.bible.DrawableRes.svg_note_line, StringIds.bible_read_note, ::onNote)
        }
        updateColors(si)
    }

    /**
     * Sets the icon, label and enabled state, and wraps the action in a debounced listener.
     */
    private fun BibleContentSelItem.bindItem(
        enable: Boolean,
        resId: Int,
        contentId: Int,
        func: () -> Unit
    ) {
        setIcon(resId)
        setContent(contentId)
        setEnabled(enable)
        setOnClickListener(ExpandClickListener(this, func))
    }

    private class ExpandClickListener(
        private val view: View,
        private val func: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Check if the click is valid
            val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return
            func.invoke()
            // Unlike the other listeners in this package, the time is written directly with
            // setTag, after func has run.
            view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }


    /**
     * Each action notifies the listener first and then closes the sheet.
     */
    private fun onCopy() {
        listener?.onCopy()
        this.dismiss()
    }

    private fun onSearch() {
        listener?.onSearch()
        this.dismiss()
    }

    private fun onShare() {
        listener?.onShare()
        this.dismiss()
    }

    private fun onNote() {
        listener?.onNote()
        this.dismiss()
    }

    /**
     * Passes the close on to the listener after the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
