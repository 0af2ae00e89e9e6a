/*
 * Full-screen activity that offsets its layout by the top inset. A tap anywhere on the root view
 * closes it.
 */
package com.dravelin.bibledailyverse.bible.push

import android.os.Bundle
import android.os.SystemClock
import com.dravelin.bibledailyverse.bible.databinding.ActivityAlertWindowAnimationBinding
import app.ids.ClickTimeResIds
import app.ui.BaseBindingActivity
import app.ui2.applyTopPadding

class AlertWindowAnimationActivity : BaseBindingActivity<ActivityAlertWindowAnimationBinding>() {
    override fun setupContent(savedInstanceState: Bundle?) {
        binding.apply {
            layout.applyTopPadding()
            root.setOnClickListener {
                // The last tap time is stored as a view tag, and taps less than 600 ms apart are
                // ignored. The first tap has no tag, so it compares against 0L and passes.
                // Example: taps at 10000 and 10400 ms give a gap of 400, so the second tap is
                // dropped.
                if (SystemClock.elapsedRealtime() - ((it.getTag(ClickTimeResIds.lastClickTime) as? Long) ?: 0L) < 600L) return@setOnClickListener
                finish()
                it.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
