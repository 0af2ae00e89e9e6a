package com.dravelin.bibledailyverse.module.ad

import android.content.Intent

import ads.AdManager
import ads.AdPlace

import base.BaseActivity

import com.dravelin.bibledailyverse.module.ad.databinding.ActivityAdTestBinding

/**
 * Test screen where each button drives one AdManager call, so native loading, showing, clearing
 * and destroying can be tried separately.
 */
class AdTestActivity : BaseActivity<ActivityAdTestBinding>() {
    override fun initView() {
        with(binding) {
            btnLoadNative.setOnClickListener {
                AdManager.nativeAd.load(this@AdTestActivity)
            }
            btnOpenTest2.setOnClickListener {
                startActivity(Intent(this@AdTestActivity, AdTestActivity2::class.java))
            }
            btnLoadInterstitial.setOnClickListener {
                AdManager.interstitialAd.load()
            }
            btnShowNative.setOnClickListener {
                AdManager.nativeAd.show(lifecycle, AdPlace.PLACE_1, adContainer)
            }
            btnRemoveNative.setOnClickListener {
                // This only empties the container's views. The manager's native ad is not touched,
                // unlike the destroy button below.
                adContainer.removeAllViews()
            }
            btnDestroyNative.setOnClickListener {
                AdManager.nativeAd.destroy()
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
