package com.dravelin.bibledailyverse.ads

import android.view.ViewGroup
import ads.InterstitialAdCache
import app.search.topic.TopicDialog
import app.search.topic.TopicHomeBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.search.databinding.LayoutCardAnswerBinding
import com.dravelin.bibledailyverse.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home topic card's "answer": the interstitial TOPIC_ANSWER_INTERSTITIAL shows first, then the verse. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.TopicInterstitialTest"], qualifiers = "w393dp-h851dp") // a sandbox of its own: the ad SDK's singletons and caches outlive a test; a phone's screen
class TopicInterstitialTest {
    @Test
    fun topicAnswerShowsTheInterstitial() {
        AdTestUtil.started()
        val main = AppHost.mainScreen()
        AdTestUtil.waitFor { AdManager.interstitialCache.getReadyInfo(AdPlace.TOPIC_ANSWER_INTERSTITIAL) != null }
        InterstitialAdCache.shownCount = 0
        AdManager.lastShowTime = 0
        AdManager.lastInterstitialTime = 0

        val list = (main.supportFragmentManager.findFragmentByTag("f0") as com.dravelin.bibledailyverse.bible.home.TodayFragment).binding!!.list
        val home = list.adapter as BaseBinderAdapter
        AdTestUtil.waitFor { home.data.any { it is TopicHomeBinder.TopicGroup } }
        // Where the card is now, scrolled to at each look: an ad or a card that comes in above it moves it down and off the screen
        val row = { home.headerLayoutCount + home.data.indexOfFirst { it is TopicHomeBinder.TopicGroup } }
        val card = { list.findViewHolderForAdapterPosition(row())?.itemView as ViewGroup? } // the topics, two a row
        AdTestUtil.waitFor { list.scrollToPosition(row()); (card()?.childCount ?: 0) > 0 }
        AppHost.tap((card()!!.getChildAt(0) as ViewGroup).getChildAt(0)) // as it shows, before a layout can move it again
        AppHost.idle()
        val today = main.supportFragmentManager.findFragmentByTag("f0") as TodayFragment
        val dialog = today.childFragmentManager.fragments.filterIsInstance<TopicDialog>().single()

        dialog.binding!!.actionButton.tap()
        AdTestUtil.waitFor { InterstitialAdCache.shownCount == 1 }
        val answer = LayoutCardAnswerBinding.bind(dialog.binding!!.flContainer.getChildAt(0))
        AdTestUtil.waitFor { answer.tvContent.text.isNotEmpty() }
        assertEquals(1, InterstitialAdCache.shownCount)
    }
}
