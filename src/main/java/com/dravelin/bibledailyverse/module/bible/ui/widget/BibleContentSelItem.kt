/*
 * A custom LinearLayout that inflates an icon-plus-text row and lets callers set the icon and text
 * from resource IDs. Its enabled state is shown by tinting both the icon and the text full white
 * or white30.
 */
package com.dravelin.bibledailyverse.module.bible.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dravelin.bibledailyverse.module.bible.databinding.ItemBibleContentSelDialogBinding
import app.core.ColorRes
import app.ui2.ViewBindingDelegate

class BibleContentSelItem(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {
    /**
     * The binding is created through ViewBindingDelegate for this view. Each setter below works on
     * its icon or content child.
     */
    private val binding by ViewBindingDelegate(
        ItemBibleContentSelDialogBinding::class.java,
        this
    )

    fun setIcon(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setContent(stringRes: Int) {
        binding.content.setText(stringRes)
    }

    /**
     * The icon tint and the text color are both taken from the same color resource. Example:
     * setEnabled(false) makes both white30. The super call then updates the View's own enabled
     * flag, so clicks and state follow as well.
     */
    override fun setEnabled(enable: Boolean) {
        val res = if (enable) {
            ColorRes.white
        } else {
            ColorRes.white30
        }
        binding.icon.imageTintList = ColorStateList.valueOf(context.getColor(res))
        binding.content.setTextColor(context.getColor(res))
        super.setEnabled(enable)
    }
}
