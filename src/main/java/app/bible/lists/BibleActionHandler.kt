/*
 * Applies a window-inset value to one of two screens, chosen by the type given at construction:
 * type 0 treats the fragment argument as a HighlightListFragment and any other type treats it as
 * an ActivityChooseBibleBinding. The cast happens on each invoke, so a type that does not match
 * the object passed in throws a ClassCastException.
 */
package app.bible.lists

import android.view.View
import app.ui2.ColorMapper
import app.ui2.ItemViewState
import app.util2.CommonUtils
import androidx.core.view.WindowInsetsCompat as ViewHolderBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityChooseBibleBinding

// Reacts to inset changes: type 0 adds a spacer view to the highlight list,
// any other type shifts the choose-bible screen's buttons up by the inset.
class BibleActionHandler(
    private val fragment: Any,
    private val type: Int
) : Function4<View, ViewHolderBinder, ItemViewState, Int, Unit> {

    override fun invoke(view: View, holder: ViewHolderBinder, state: ItemViewState, insetPx: Int) {
        when (type) {
            0 -> {
                val f = fragment as HighlightListFragment
                f.adapter.setFooterView(
                    CommonUtils.helpers.createSpacerView(f.requireContext(), ColorMapper.map(insetPx))
                )
            }
            else -> {
                val f = fragment as ActivityChooseBibleBinding
                // Negated so every button moves up by the inset; an inset of 48 px gives
                // translationY -48.
                val offset = -insetPx.toFloat()
                f.ivFloat.translationY = offset
                f.ivHistory.translationY = offset
                f.ivMark.translationY = offset
                f.ivNote.translationY = offset
                f.ivHighlight.translationY = offset
            }
        }
    }
}
