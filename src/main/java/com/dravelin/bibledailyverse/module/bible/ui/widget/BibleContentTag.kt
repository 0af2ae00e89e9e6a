/*
 * A LinearLayout that inflates the tag layout and shows an icon beside a text label. The label is
 * set through the content property.
 */
package com.dravelin.bibledailyverse.module.bible.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dravelin.bibledailyverse.module.bible.databinding.LayoutBibleTagBinding
import app.ui2.ViewBindingDelegate

class BibleContentTag(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {
    private val binding by ViewBindingDelegate(
        LayoutBibleTagBinding::class.java,
        this
    )
    /**
     * The setter keeps the backing field and the on-screen text in step. It starts as an empty
     * string, and the TextView is only updated once content is assigned.
     */
    var content: String = ""
        set(value) {
            field = value
            binding.tvContent.text = value
        }

    fun setIcon(resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }
}
