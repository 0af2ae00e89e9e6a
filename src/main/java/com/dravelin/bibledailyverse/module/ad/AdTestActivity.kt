/*
 * Manual test screen for the shared AdManager caches. Its buttons load, show, remove and destroy a
 * native ad, load an interstitial, and open the two other test screens.
 */
package com.dravelin.bibledailyverse.module.ad

import android.content.Intent

import ad.AdPlacement
import ads.LoadListenerWrapper
import androidx.lifecycle.lifecycleScope

import app.ui.BaseBindingActivity

import com.dravelin.bibledailyverse.module.ad.databinding.ActivityAdTestBinding
import kotlinx.coroutines.launch

class AdTestActivity : BaseBindingActivity<ActivityAdTestBinding>() {
    override fun initViews() {
        with(binding) {
            btnNativeLoad.setOnClickListener {
                // getOrCreate may return null, and then the safe call skips the load; the wrapper
                // gets the place and a null second argument.
                AdManager.nativeCache.getOrCreate(AdPlace.PLACE_1)?.loadAd(true, LoadListenerWrapper(AdPlace.PLACE_1, null))
            }
            btnNext.setOnClickListener {
                startActivity(Intent(this@AdTestActivity, AdTestActivity2::class.java))
            }
            btnInterLoad.setOnClickListener {
                AdManager.interstitialCache.loadAd(AdPlace.INTERSTITIAL_BASE, true, null)
            }
            btnNativeShow.setOnClickListener {
                // bindNativeAd is a suspend call, so it runs in lifecycleScope and is cancelled if
                // the activity is destroyed first.
                lifecycleScope.launch { flContainer.bindNativeAd(this@AdTestActivity, AdPlacement.PLACE_1, 0L) }
            }
            btnNativeRemove.setOnClickListener {
                // This only takes the views out of the container; the AdManager cache is not
                // touched here.
                flContainer.removeAllViews()
            }
            btnDestroyNative.setOnClickListener {
                AdManager.nativeCache.getOrCreate(AdPlace.PLACE_1)?.destroy()
            }
            btnOpenTest3.setOnClickListener {
                startActivity(Intent(this@AdTestActivity, AdTestActivity3::class.java))
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
