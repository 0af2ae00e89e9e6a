/*
 * Second ad test screen. One button asks for a native ad for AdPlace.PLACE_1, another scrolls sv
 * to vView, and listeners on sv's view tree log layout and scroll events to check the ad
 * container's size.
 */
package com.dravelin.bibledailyverse.module.ad

import android.graphics.Rect
import android.util.Log

import ads.LoadListenerWrapper

import app.ui.BaseBindingActivity

import com.dravelin.bibledailyverse.module.ad.databinding.ActivityAdTest2Binding

class AdTestActivity2 : BaseBindingActivity<ActivityAdTest2Binding>() {
    override fun initViews() {
        with(binding) {
            btnGo.setOnClickListener {
                AdManager.nativeCache.getOrCreate(AdPlace.PLACE_1)?.loadAd(true, LoadListenerWrapper(AdPlace.PLACE_1, null))
            }
            btnBack.setOnClickListener {
                // vView.top is measured within its parent, so this lands on the ad only when
                // that parent is the scroll content itself.
                sv.scrollTo(0, vView.top)
            }
            val v = sv

            // A global layout listener fires after every layout pass in the tree, not only the
            // first, so this logs again whenever the ad container changes size.
            v.viewTreeObserver.addOnGlobalLayoutListener {
                Log.d(
                    "AdTestActivity2",
                    "scroll view height ${sv.height}, ad container height ${vView.measuredHeight}"
                )
            }

            v.viewTreeObserver.addOnGlobalLayoutListener {
                Log.d("AdTestActivity2", "on global layout")
            }
            // Fires when any view in the tree scrolls, including sv after btnBack calls scrollTo.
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
