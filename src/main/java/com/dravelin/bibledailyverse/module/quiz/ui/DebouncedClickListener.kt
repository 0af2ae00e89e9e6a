package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

/**
 * Finishes [activity] on click, ignoring clicks that come within 600 ms of the last one recorded on [view].
 */
internal class DebouncedClickListener(
    val view: AppCompatImageView,
    val activity: QuizLevelListActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing or non-Long tag counts as 0, so the first click passes.
        val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return
        activity.finish()
        // The time is stored on [view], so other code using the same tag key shares this 600 ms
        // window.
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
