/*
 * Covers three SDK ad handles that no screen uses: each test starts the SDK, loads one placement,
 * waits until the handle's isReady() returns non-null, then shows it on a fresh Robolectric
 * activity. The rewarded test hands show a full OptAdShowListener and counts its reward and close
 * callbacks. The video and banner tests make a FrameLayout the activity's content, pass it to show
 * with a ForwardingAdRenderListener that overrides only the show-success callback, and then check
 * that the frame gained a child view.
 */
package com.dravelin.bibledailyverse.ads

import android.app.Activity
import android.widget.FrameLayout
import ads.ForwardingAdRenderListener
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.jalvator.ads.optAdApi.ad.OptBanner
import com.jalvator.ads.optAdApi.ad.OptReward
import com.jalvator.ads.optAdApi.ad.OptVideo
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.bean.OptBannerType
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SDK's rewarded, banner and inline video handles (no screen calls them) load and show through the TradPlus adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.RewardAndBannerTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class RewardAndBannerTest {
    @Test
    fun rewardedAdRewardsAndCloses() {
        AdTestUtil.started()
        val reward = OptReward("bdv_reward")
        reward.loadAd(true, null)
        // Showing needs a loaded ad, so the test polls isReady() rather than relying on a load
        // listener, since none is passed here.
        AdTestUtil.waitFor { reward.isReady() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A counter rather than a flag, so the check below fails on a duplicate reward as well as
        // a missing one.
        var rewarded = 0
        var closed = false
        reward.show(activity, "reward", OptAdSceneType.INTER, object : OptAdShowListener {
            override fun onAdShowSuccess(info: OptAdInfo?) {}
            override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {}
            override fun onAdClicked(info: OptAdInfo?) {}
            override fun onAdClose(info: OptAdInfo?) { closed = true }
            override fun onAdReward(info: OptAdInfo?, count: Int) { rewarded++ }
            override fun onAdmobPingBack(info: OptAdInfo?) {}
        })
        // Close is awaited before the reward is counted, so a reward reported at any point before
        // close still counts.
        AdTestUtil.waitFor { closed }
        assertEquals(1, rewarded)
    }

    @Test
    fun inlineVideoPlaysInItsContainer() {
        AdTestUtil.started()
        val video = OptVideo("bdv_video")
        // Unlike the rewarded load above, this load gets a listener, though each of its callbacks
        // does nothing.
        video.loadAd(true, object : com.jalvator.ads.optAdApi.listener.OptAdLoadListener {
            override fun onAdLoadFirst(info: OptAdInfo?) {}
            override fun onAdLoadEnd(status: com.jalvator.ads.optAdApi.bean.OptStatus?, info: OptAdInfo?, error: OptAdError?) {}
            override fun cannotConcurrencyLoadByPlacementIsLoading() {}
        })
        AdTestUtil.waitFor { video.isReady() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity)
        // Setting the frame as content attaches it to the activity's window, so the ad is rendered
        // into a view that is part of a live hierarchy.
        activity.setContentView(frame)
        var shown = false
        // show returns a value; asserting it is non-null makes a refused show fail here instead of
        // at the wait on the flag below.
        assertNotNull(video.show(frame, "video", OptAdSceneType.NATIVE, object : ForwardingAdRenderListener(null) {
            override fun onAdShowSuccess(info: OptAdInfo?) { shown = true }
        }))
        AdTestUtil.waitFor { shown }
        // Show success alone is only a callback; a child in the frame shows that the ad's view was
        // actually added to the container.
        assertTrue(frame.childCount > 0)
    }

    @Test
    fun bannerShowsInItsContainer() {
        AdTestUtil.started()
        val banner = OptBanner("bdv_banner", OptBannerType.TYPE_BANNER_320_50)
        // OptBanner needs a load listener (it reports the end to it unchecked).
        banner.loadAd(true, object : com.jalvator.ads.optAdApi.listener.OptAdLoadListener {
            override fun onAdLoadFirst(info: OptAdInfo?) {}
            override fun onAdLoadEnd(status: com.jalvator.ads.optAdApi.bean.OptStatus?, info: OptAdInfo?, error: com.jalvator.ads.optAdApi.bean.OptAdError?) {}
            override fun cannotConcurrencyLoadByPlacementIsLoading() {}
        })
        AdTestUtil.waitFor { banner.isReady() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        var shown = false
        banner.show(frame, "banner", OptAdSceneType.NATIVE, object : ForwardingAdRenderListener(null) {
            override fun onAdShowSuccess(info: OptAdInfo?) { shown = true }
        })
        AdTestUtil.waitFor { shown }
        // As with the video, the child count checks that the banner's view landed in the frame,
        // not only that success was reported.
        assertTrue(frame.childCount > 0)
    }
}
