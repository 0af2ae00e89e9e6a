package com.dravelin.bibledailyverse.module.ad

import android.graphics.Rect
import android.util.Log

import androidx.lifecycle.lifecycleScope

import ads.AdManager
import ads.AdPlace

import base.BaseActivity

import com.dravelin.bibledailyverse.module.ad.databinding.ActivityAdTest2Binding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AdTestActivity2 : BaseActivity<ActivityAdTest2Binding>() {
    override fun initView() {
        with(binding) {
            btnLoad.setOnClickListener {
                AdManager.nativeAd.load(this@AdTestActivity2)
            }
            btnScrollToAd.setOnClickListener {
                // adContainer.top is measured within its parent, so this lands on the ad only when
                // that parent is the scroll content itself.
                scrollView.scrollTo(0, adContainer.top)
            }
            val v = scrollView

            // These listeners are never removed and log on every layout or scroll pass while the
            // view tree lives.
            v.viewTreeObserver.addOnGlobalLayoutListener {
                Log.d(
                    "AdTestActivity2",
                    "scroll view height ${scrollView.height}, ad container height ${adContainer.measuredHeight}"
                )
            }

            // The flow is collected in lifecycleScope, so collection is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch {
                AdManager.adReloadFlow(AdPlace.PLACE_1).collectLatest {
                    Log.d("AdTestActivity2", "ad reload flow valid $it")
                }
            }

            v.viewTreeObserver.addOnGlobalLayoutListener {
                Log.d("AdTestActivity2", "on global layout")
            }
            v.viewTreeObserver.addOnScrollChangedListener {
                Log.d("AdTestActivity2", "on scroll changed")
            }
        }
    }

    val r = Rect()


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
