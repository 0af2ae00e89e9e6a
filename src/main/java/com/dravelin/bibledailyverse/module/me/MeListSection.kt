package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravelin.bibledailyverse.module.me.databinding.MeListSectionBinding
import app.ids.ClickTimeResIds
import app.ui2.ViewBindingDelegate
import app.ui2.dpToPx
import com.dravelin.bibledailyverse.R

/**
 * Represents a section header for a list of "Me" features.
 *
 * This view is typically used to group related list items
 * and optionally provide an action, shown by an accessory view.
 *
 * Supports configuring:
 * - Title resource
 * - Click behavior via [setOnClickHeader]
 */
class MeListSection constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * View binding delegate for [MeListSectionBinding],
     * connected to this view instance.
     */
    private val binding by ViewBindingDelegate(MeListSectionBinding::class.java, this)

    init {
        // sectionTitle is expected in layout XML. If it is absent, resource id 0 is passed to
        // setText as is.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MeListSection, 0, 0
        )

        // Set section title from style attributes
        binding.title.setText(
            typedArray.getResourceId(R.styleable.MeListSection_sectionTitle, 0)
        )

        // Nothing reads typedArray after this, because a recycled TypedArray must not be used
        // again.
        typedArray.recycle()

        // Apply top and bottom padding
        setPadding(
            /* left = */ paddingLeft,
            /* top = */ 8.dpToPx(),
            /* right = */ paddingRight,
            /* bottom = */ 8.dpToPx()
        )
    }

    /**
     * Shows the accessory view and makes the section header clickable.
     *
     * @param onClick Callback invoked when the section is tapped.
     */
    fun setOnClickHeader(
        onClick: () -> Unit
    ) {
        val sectionBinding = binding
        // The accessory appears only once a click handler is set, and nothing here hides it again.
        sectionBinding.accessory.visibility = View.VISIBLE

        // Ignore clicks that follow the previous one within 600 ms
        val root = sectionBinding.root
        // Each call replaces the previous listener. Clicks within 600 ms of the stored time are
        // dropped, the same as in LearningItemView.
        root.setOnClickListener {
            val lastClickTime = root.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                return@setOnClickListener
            }
            onClick()
            root.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }
}
