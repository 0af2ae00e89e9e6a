package app.imgshare

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.widget.FrameLayout
import app.core.DrawableRes
import app.core.LayoutRes
import app.dialog.BaseViewBindingFragment
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.framework.databinding.FragmentImgEditArrangeBinding
import com.dravelin.bibledailyverse.framework.databinding.ItemShareArrangeBinding
import androidx.core.content.ContextCompat

/**
 * Fragment that displays three arrange-choice thumbnails.
 * Clicking a thumbnail updates the selected layout and notifies the share dialog.
 */
class ShareArrangeFragment : BaseViewBindingFragment<FragmentImgEditArrangeBinding>() {

    var shareArrange: ArrangeLayout = ArrangeLayout.T1
    var arrangeListener: ShareDialog.DialogRef? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Without a binding, no listeners are attached and nothing is highlighted.
        val rowBindings = binding ?: return

        // The map is keyed by the item bindings. toMap keeps insertion order, so items are visited
        // T1, T2, T3.
        val arrangeItems = listOf(
            rowBindings.vImg1 to ArrangeLayout.T1,
            rowBindings.vImg2 to ArrangeLayout.T2,
            rowBindings.vImg3 to ArrangeLayout.T3,
        ).toMap()

        arrangeItems.forEach { (itemBinding, layout) ->
            itemBinding.ivIcon.setImageResource(layout.res)
            val root: FrameLayout = itemBinding.rootView
            root.setOnClickListener {
                // Ignore clicks that come within 600 ms of the previous one
                val lastClick = root.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                shareArrange = layout
                // Hand the new layout to the share dialog and redraw its card
                arrangeListener?.dialog?.apply {
                    defaultArrange = layout
                    renderCard()
                }
                updateSelection(arrangeItems)
                // The time is stored only for accepted clicks. Clicks at 1000, 1400 and 1650 ms:
                // the second is dropped and the third is accepted, 650 ms after the first.
                root.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }
        }
        // The first highlight uses whatever shareArrange holds before the views are set up.
        updateSelection(arrangeItems)
    }

    /**
     * Highlights the selected arrange item's icon with a foreground drawable,
     * clears highlight from all others.
     */
    fun updateSelection(items: Map<ItemShareArrangeBinding, ArrangeLayout>) {
        items.forEach { (itemBinding, layout) ->
            itemBinding.ivIcon.foreground = if (shareArrange == layout) {
                ContextCompat.getDrawable(requireContext(), DrawableRes.bg_arranget_sel)
            } else {
                // A transparent drawable replaces any earlier highlight rather than leaving it in
                // place.
                ColorDrawable(0)
            }
        }
    }

    /**
     * Layout options for the share card arrangement.
     */
    enum class ArrangeLayout(val res: Int, val layoutRes: Int) {
        T1(
            res = DrawableRes.svg_arrange1,
            layoutRes = LayoutRes.layout_arrange_1
        ),
        T2(
            res = DrawableRes.svg_arrange2,
            layoutRes = LayoutRes.layout_arrange_2
        ),
        T3(
            res = DrawableRes.svg_arrange3,
            layoutRes = LayoutRes.layout_arrange_3
        )
    }
}
