package com.dravelin.bibledailyverse.module.amen

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

/**
 * Finishes the activity, ignoring clicks that come within 600 ms of the last handled one.
 */
class DebouncedClickListener(
    private val view: AppCompatImageView,
    private val activity: HistoryVerseActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing or non-Long tag counts as time 0.
        if (SystemClock.elapsedRealtime() - (view.getTag(ClickTimeResIds.lastClickTime) as? Long
                ?: 0L) < 600L
        ) {
            return
        }
        activity.finish()
        // Stamps the time only after a handled click, so ignored clicks do not extend the 600 ms
        // window.
        ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
    }
}
