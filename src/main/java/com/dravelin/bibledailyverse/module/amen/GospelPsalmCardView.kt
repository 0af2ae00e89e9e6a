/*
 * Custom ConstraintLayout card for the gospel and psalm entry, inflated through a view binding
 * delegate. On construction it sets the flash image, wires the amen button to
 * GospelPsalmClickListener, and prepares the compact simpleView while keeping it hidden. Taps on
 * the whole card are forwarded to onClickStart. updateForType then decides whether the card is
 * visible and sets its title from the theme.
 */
package com.dravelin.bibledailyverse.module.amen

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.amen.DrawableRes as AmenDrawableRes
import app.amen.GospelPsalmClickListener
import app.amen.ThemeMode
import app.core.DrawableRes
import app.core.StringIds
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.module.amen.databinding.GospelPsalmCardViewBinding

class GospelPsalmCardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private val binding: GospelPsalmCardViewBinding by ViewBindingDelegate(
        GospelPsalmCardViewBinding::class.java,
        this
    )

    /**
     * Assigned by the owner; while it is null, a tap on the card does nothing.
     */
    var onClickStart: (() -> Unit)? = null

    init {
        binding.flash.setImage(DrawableRes.svg_gospel_psalm, 62, 58)
        binding.amenButton.setOnClickListener(
            GospelPsalmClickListener(
                binding.amenButton,
                this
            )
        )
        binding.simpleView.root.visibility = GONE
        binding.simpleView.simpleIcon.setImageResource(AmenDrawableRes.svg_color_bible_book)
        binding.simpleView.simpleTitle.setText(StringIds.verse_homepage_gospels_psalms)
        this.setOnClickListener {
            onClickStart?.invoke()
        }
    }

    /**
     * Shows the full card titled for the given theme, unless it is hidden or collapsed.
     */
    fun updateForType(type: ThemeMode, collapsed: Boolean, hidden: Boolean) {

        this.isVisible = !hidden
        if (hidden) return

        // A collapsed card is hidden the same way as a hidden one, so the title and full view are
        // only updated when neither flag is set. For example, collapsed=true and hidden=false ends
        // with the card not visible.
        if (collapsed) {
            this.isVisible = false
            return
        }
        when (type) {
            ThemeMode.Day -> {
                binding.title.setText(StringIds.verse_homepage_gospels_psalm_day)
            }
            ThemeMode.Night -> {
                binding.title.setText(StringIds.verse_homepage_gospels_psalms_night)
            }
        }
        binding.simpleView.root.visibility = GONE
        binding.fullView.visibility = VISIBLE
    }
}
