package com.dravelin.bibledailyverse.framework

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.StyleableRes
import com.dravelin.bibledailyverse.framework.databinding.NormalEmptyViewBinding

/**
 * Empty state of a list: icon, title and an optional button, set from the layout's attributes
 * (emptyIcon, emptyTitle, showButton, buttonTitle).
 */
class NormalEmptyView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding = NormalEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.NormalEmptyView)
        a.getResourceId(StyleableRes.NormalEmptyView_emptyIcon, 0).let { if (it != 0) binding.icon.setImageResource(it) }
        binding.title.text = a.getText(StyleableRes.NormalEmptyView_emptyTitle)
        binding.button.visibility = if (a.getBoolean(StyleableRes.NormalEmptyView_showButton, false)) View.VISIBLE else View.GONE
        binding.button.text = a.getText(StyleableRes.NormalEmptyView_buttonTitle)
        a.recycle()
    }
}
