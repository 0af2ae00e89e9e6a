/*
 * Wraps a settings row with an icon and a title, where a tap anywhere on the row runs the caller's
 * action. setItem fills the bound views and installs a listener on the root. That listener drops
 * repeat taps by keeping a timestamp as a tag on the root view, so the throttle state lives on the
 * view rather than in the listener.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.ClickTimeResIds
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.module.me.databinding.SettingNormalItemViewBinding

class SettingNormalItemView : ConstraintLayout {
    val binding by ViewBindingDelegate(SettingNormalItemViewBinding::class.java, this)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    fun setItem(icon: Int, title: Int, click: () -> Any) {
        with(binding) {
            this.icon.setImageResource(icon)
            this.title.setText(title)
            root.setOnClickListener(
                ThrottledClickListener(root, click)
            )
        }
    }

    private class ThrottledClickListener(
        private val view: View,
        private val function: () -> Any
    ) : View.OnClickListener {
        // Ignores a click that comes within 600 ms of the time stored in the view's lastClickTime tag.
        override fun onClick(v: View) {
            // A missing tag reads as 0, so the first tap passes. If 5000 is stored, a tap at 5400
            // is dropped and one at 5600 runs.
            val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < 600L) {
                return
            }
            function()
            // The time is stamped after the action returns, so the 600 ms window counts from the
            // end of the action. If the action throws, no stamp is written.
            view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }

    }
}
