/*
 * Shows one image full screen from the static imageModel, which callers must set before starting
 * the screen. Glide loads that model into photoView once, during setup. The debounced back icon
 * closes the screen.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.Bundle
import android.os.SystemClock
import app.ui.BaseBindingActivity
import com.bumptech.glide.Glide
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizImgDetailBinding
import app.ui2.applyDefaultPadding
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class QuizImgDetailActivity : BaseBindingActivity<ActivityQuizImgDetailBinding>() {

    override fun setupContent(intent: Bundle?) {
        with(binding) {
            ivBack.applyDefaultPadding()
            ivBack.setOnClickListener {
                // Ignore repeated clicks within 600 ms
                val lastClickTime = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
                // The click time is recorded after finish(), which does not stop this handler from
                // completing.
                finish()
                ClickTagUtils.setClickTime(ivBack, ClickTimeResIds.lastClickTime)
            }
            // imageModel is read only here, so a later change to it does not reach the view.
            Glide.with(this@QuizImgDetailActivity).load(imageModel).into(photoView)
        }
    }

    companion object{
        /**
         * Static, so it stays set across screens until it is overwritten.
         */
        var imageModel : Any? = null
    }
}
