package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravelin.bibledailyverse.module.me.databinding.LearningItemViewBinding
import app.ids.ClickTimeResIds
import app.ui2.ViewBindingDelegate

/**
 * Represents a single row item for the learning section.
 *
 * This view is typically used to:
 * - Display an icon
 * - Display a title next to the icon
 *
 * The UI layout is inflated using [LearningItemViewBinding].
 */
class LearningItemView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /** View binding delegate used to access layout views. */
    private val binding by ViewBindingDelegate(LearningItemViewBinding::class.java, this)

    /**
     * Binds data to the view and sets click behavior.
     *
     * @param icon Drawable resource for the icon.
     * @param title String resource for the row title.
     * @param onClick Callback triggered when the item is clicked.
     */
    fun bind(
        @DrawableRes icon: Int, @StringRes title: Int, onClick: () -> Unit
    ) {
        val itemBinding = binding
        itemBinding.icon.setImageResource(icon)

        itemBinding.title.setText(title)

        // Ignore clicks that follow the previous one within 600 ms
        val root = itemBinding.root
        // Each call to bind replaces the previous listener, so only the latest onClick runs.
        root.setOnClickListener {
            // A missing or non-Long tag counts as 0, so the first click goes through.
            val lastClickTime = root.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            // For example, a click 599 ms after the stored time is dropped, and one at 600 ms
            // runs.
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                return@setOnClickListener
            }
            onClick()
            // This is reached only after onClick ran, so dropped clicks never reach this line.
            root.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }

}
