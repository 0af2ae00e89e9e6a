/*
 * Shows a result screen after an image is shared. It pads the return button for the top inset,
 * writes today's date into tvTime, and makes both the title-bar back icon and the return button
 * close the screen. Each button stores the time of its last handled click as a view tag, so a
 * second tap within 600 ms is dropped.
 */
package com.dravelin.bibledailyverse.framework.share

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.ui.BaseBindingActivity
import app.click.ClickTagUtils
import com.dravelin.bibledailyverse.framework.databinding.ActivityImgShareBinding
import app.ui2.applyMarginWhen
import app.ui2.applyTopPadding
import app.ids.ClickTimeResIds
import dateformat.DateFormatCache
import java.text.SimpleDateFormat

class ImgShareResultActivity : BaseBindingActivity<ActivityImgShareBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupContent(savedInstanceState: Bundle?) = binding.run {
        btnReturn.applyTopPadding()
        titleBar.root.applyMarginWhen(false, null)
        val ivBack = titleBar.ivBack
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignore clicks within 600 ms of the last handled one
                val lastClickTime = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return
                finish()
                // finish() does not stop this method, so the stamp is still written and blocks a
                // repeat tap while the screen closes.
                ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }
        })
        val now = System.currentTimeMillis()
        val formats = DateFormatCache.threadLocal.get()
        // The pattern string is the map key, so each thread builds this formatter once and reuses
        // it. It formats in the default locale and time zone.
        val format = formats.getOrPut("yyyy-MM-dd") { SimpleDateFormat("yyyy-MM-dd") }
        val timeFormat = format.format(now)
        tvTime.text = timeFormat

        btnReturn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val lastClickTime = btnReturn.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return
                finish()
                // This applies the same 600 ms guard as the back icon. Here the stamp is stored
                // through ClickTagUtils rather than a direct setTag.
                ClickTagUtils.setClickTime(btnReturn, ClickTimeResIds.lastClickTime)
            }
        })
    }
}
