/*
 * Shows a countdown that restarts each time the view's visibility changes. Every change cancels
 * the running timer, and a fresh AmenCountdownTimer is started with the time left until 18:00
 * today only while the view is actually shown. Detaching from the window cancels the timer as
 * well.
 */
package com.dravelin.bibledailyverse.module.amen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.amen.AmenCountdownTimer
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.module.amen.databinding.AmenCountdownViewBinding
import java.util.Calendar

/** Counts down to 18:00, when the night verse replaces the day verse; runs while shown. */
class AmenCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    val binding: AmenCountdownViewBinding by ViewBindingDelegate(AmenCountdownViewBinding::class.java, this)

    var onCountdownFinish: (() -> Unit)? = null
    private var timer: AmenCountdownTimer? = null

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Cancelling first means that hiding the view or a parent stops the count, and showing it
        // again never leaves two timers running.
        timer?.cancel()
        timer = null
        if (isShown) {
            // This is today's 18:00:00.000 in the device's time zone; after 18:00 it lies in the
            // past.
            val evening = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 18)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // For example, at 17:30 the timer gets 1,800,000 ms, and after 18:00 the duration it
            // gets is negative.
            timer = AmenCountdownTimer(evening.timeInMillis - System.currentTimeMillis(), this).also { it.start() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }
}
