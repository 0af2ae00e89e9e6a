package com.dravelin.bibledailyverse.module.me

import base.BaseActivity

import com.dravelin.bibledailyverse.module.me.databinding.ActivityDevotionResultBinding

class DevotionResultActivity : BaseActivity<ActivityDevotionResultBinding>() {
    override fun initView() {
        with(binding) {
            titleBar.run {
                ivBack.setOnClickListener { finish() }
                titleBarLayout.setBackgroundResource(R.color.c1)
            }
            // Done and back both finish this screen and return to the one below it.
            btnDone.setOnClickListener { finish() }
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
