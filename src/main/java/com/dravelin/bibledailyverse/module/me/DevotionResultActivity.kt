/*
 * Closing screen reached from the detail screen's Amen button. It styles the title bar, and both
 * the back icon and the return button finish it.
 */
package com.dravelin.bibledailyverse.module.me

import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.R

import com.dravelin.bibledailyverse.module.me.databinding.ActivityDevotionResultBinding

class DevotionResultActivity : BaseBindingActivity<ActivityDevotionResultBinding>() {
    override fun initViews() {
        with(binding) {
            titleBar.run {
                ivBack.setOnClickListener { finish() }
                root.setBackgroundResource(R.color.c1)
            }
            btnReturn.setOnClickListener { finish() }
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
