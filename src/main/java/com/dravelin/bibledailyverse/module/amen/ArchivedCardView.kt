package com.dravelin.bibledailyverse.module.amen

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.amen.DrawableRes
import app.amen.IdRes
import app.core.StringIds
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.module.amen.databinding.ArchivedCardViewBinding

/** The Today card of the archived devotions: opens the verse history (HistoryVerseActivity). */
class ArchivedCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: ArchivedCardViewBinding by ViewBindingDelegate(ArchivedCardViewBinding::class.java, this)

    init {
        // The binding keeps only its root: the icon and the title are looked up in it.
        binding.root.findViewById<ImageView>(IdRes.iv_icon).setImageResource(DrawableRes.svg_color_bible_book)
        binding.root.findViewById<TextView>(IdRes.tv_title).setText(StringIds.verse_archived_daily_devotion)
        setOnClickListener { context.startActivity(Intent(context, HistoryVerseActivity::class.java)) }
    }
}
