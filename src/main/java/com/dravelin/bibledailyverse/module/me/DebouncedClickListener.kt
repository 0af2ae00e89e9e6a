/*
 * Runs a click action at most once per 600 ms, keeping the time of the last run as a tag on the
 * given layout.
 */
package com.dravelin.bibledailyverse.module.me

import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.ClickTimeResIds

class DebouncedClickListener(private val layout: ConstraintLayout, private val function: () -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val mTag = layout.getTag(ClickTimeResIds.lastClickTime)
        // A missing or non-Long tag reads as 0, so the first click passes.
        val mLastClickTime = (if (mTag is Long) mTag else null) ?: 0L
        // Ignore clicks that come within 600 ms of the last handled one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return
        }
        function()
        layout.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
