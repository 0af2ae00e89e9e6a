/*
 * Reads the view's styled attributes once, at construction, and copies them onto the bound icon,
 * title and button. Any attribute that a layout leaves out keeps what the inflated layout already
 * shows.
 */
package com.dravelin.bibledailyverse.framework

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.core.StyleableRes
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.framework.databinding.NormalEmptyViewBinding

/** An empty state: icon, title and an optional button, set from the XML attributes. */
class NormalEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: NormalEmptyViewBinding by ViewBindingDelegate(NormalEmptyViewBinding::class.java, this)

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.NormalEmptyView)
        // A resource id of 0 means no emptyIcon was given, so the icon stays as inflated.
        a.getResourceId(StyleableRes.NormalEmptyView_emptyIcon, 0).takeIf { it != 0 }?.let { binding.icon.setImageResource(it) }
        a.getText(StyleableRes.NormalEmptyView_emptyTitle)?.let { binding.title.text = it }
        a.getText(StyleableRes.NormalEmptyView_buttonTitle)?.let { binding.button.text = it }
        // The button stays hidden unless showButton is true, even when buttonTitle is set.
        binding.button.isVisible = a.getBoolean(StyleableRes.NormalEmptyView_showButton, false)
        // The TypedArray is recycled only after the last attribute has been read.
        a.recycle()
    }
}
