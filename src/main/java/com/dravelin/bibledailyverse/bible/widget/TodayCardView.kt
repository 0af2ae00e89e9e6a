package com.dravelin.bibledailyverse.bible.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.bible.databinding.ItemHomeTodayCardBinding

/** A shortcut card of the Today tab: icon and title, and what a tap does. */
class TodayCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: ItemHomeTodayCardBinding by ViewBindingDelegate(ItemHomeTodayCardBinding::class.java, this)

    fun bind(icon: Int, title: Int, onClick: () -> Unit) {
        binding.ivIcon.setImageResource(icon)
        binding.tvTitle.setText(title)
        setOnClickListener { onClick() }
    }
}
