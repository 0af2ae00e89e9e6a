/*
 * Shows a verse and a meditation text passed in the launching intent, with icon tints chosen by
 * the current time of day. In setupContent, a coroutine on the lifecycle scope looks up the verse
 * for the citation, renders it with share and copy actions, then fills in the meditation text and
 * wires the Amen button. A tap on that button plays an animation dialog and opens
 * AmenResultActivity once the dialog is dismissed. After the scroll view is laid out, content that
 * nearly fits the screen is slid up once through animateContentUp.
 */
package com.dravelin.bibledailyverse.module.amen

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.amen.AmenAnimationDialog
import app.amen.AmenLandingScrollListener
import app.amen.AmenViewModel
import app.amen.ThemeMode
import app.core.EventLogger
import app.core.StringIds
import app.toast.ToastHelper
import com.blankj.utilcode.util.ClipboardUtils
import app.ids.ClickTimeResIds
import app.ui.BaseBindingActivity
import app.ui2.applyMargin
import app.ui2.applyMarginWhen
import app.ui2.dpToPx
import app.click.ClickTagUtils
import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.amen.databinding.ActivityAmenLandingBinding
import kotlinx.coroutines.launch

class AmenLandingActivity : BaseBindingActivity<ActivityAmenLandingBinding>() {

    /**
     * A missing extra becomes an empty string, so later calls never see null.
     */
    private val verseReference by lazy { intent.getStringExtra("key_citation") ?: "" }
    private val meditationText by lazy { intent.getStringExtra("key_prayer") ?: "" }

    /**
     * Set once the upward slide has started, so animateContentUp runs its animation at most once.
     */
    var contentMoved = false
    var isTopBarTransparent = true
    var animationReady = true

    private val viewModel: AmenViewModel by viewModels()

    /**
     * Slides the container up by 108 dp over 300 ms; the translation stays in place afterwards.
     */
    fun animateContentUp() {
        if (!contentMoved) {
            val shiftUp = 108.dpToPx()
            ObjectAnimator.ofFloat(binding.amenContainer, "translationY", -shiftUp.toFloat()).apply {
                duration = 300
                start()
            }
            contentMoved = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        EventLogger.logEventIfNoBundle("push_bible_verse_show", null, savedInstanceState)
        binding.topBar.applyMargin()

        val timeOfDay = DailyDataCache.getTimePeriod(System.currentTimeMillis())
        binding.amenContainer.applyMarginWhen(false)

        val scrollListener = AmenLandingScrollListener(this, binding, timeOfDay)
        binding.scrollView.setOnScrollChangeListener(scrollListener)

        // The when must cover every ThemeMode value, so a new mode needs its own tint here.
        val iconColor = when (timeOfDay) {
            ThemeMode.Day -> Color.parseColor("#26313C")
            ThemeMode.Night -> Color.parseColor("#E7ECFB")
        }
        val iconTintList = ColorStateList.valueOf(iconColor)
        binding.backButton.apply {
            setOnClickListener { finish() }
            imageTintList = iconTintList
        }

        lifecycleScope.launch {
            // A citation that cannot be parsed, or one with no matching verse, skips only this
            // block. The meditation text and the Amen button below are still set up.
            BibleCitation.create(verseReference)?.let { reference ->
                val referenceText = reference.formatReference()
                val verse = BibleDatabase.getInstance().bibleDao()
                    .getVersesForCitation(reference).firstOrNull() ?: return@let

                binding.amenBackground.apply {
                    // The share dialog runs in lifecycleScope, so it is cancelled if the activity
                    // is destroyed first.
                    onClickShare = {
                        lifecycleScope.launch {
                            viewModel.showShareDialog(supportFragmentManager, referenceText, verse.content)
                        }
                    }
                    onClickCopy = { text ->
                        ClipboardUtils.copyText(text)
                        ToastHelper.show(StringIds.bible_read_copy_success)
                    }
                    renderVerse(
                        verse.content,
                        referenceText,
                        verseReference,
                        DailyDataCache.getTodayVerse(),
                        0,
                        false,
                        null,
                        null
                    )
                }
            }

            // Because this runs inside the same coroutine, it happens only after the verse block
            // above has finished.
            binding.meditationContent.text = meditationText

            val amenButton = binding.amenButton
            amenButton.setOnClickListener {
                // Ignore repeated taps within 600 ms of the last handled one
                val lastClickTime = amenButton.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                // A missing tag reads as 0, so the first tap always passes. For example, with a
                // stored time of 10,000 ms, a tap at 10,400 ms (400 ms later) is ignored, but one
                // at 10,700 ms is handled.
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                    return@setOnClickListener
                }
                EventLogger.logEventWithCode(0, "push_bible_verse_click", null)
                // Preloading runs in its own coroutine, so the dialog is shown without waiting for
                // it.
                lifecycleScope.launch { DailyDataCache.preload() }
                AmenAnimationDialog().apply {
                    onDismiss = { startActivity(Intent(this@AmenLandingActivity, AmenResultActivity::class.java)) }
                }.showSafely(supportFragmentManager, "tag_amen_animation")
                // The tap time is recorded only after a handled tap, so ignored taps do not extend
                // the 600 ms window.
                ClickTagUtils.setClickTime(amenButton, ClickTimeResIds.lastClickTime)
            }

            // Move the content up when it nearly fits on the screen without scrolling
            fun checkContentHeight() {
                // For example, at density 1 with a child 900 px tall and an 800 px screen, 780 <=
                // 840 and the content slides up. A 1000 px child gives 880, which exceeds 840, so
                // nothing moves.
                val scrollHeight = binding.scrollView.getChildAt(0).height - 120.dpToPx()
                val screenHeight = resources.displayMetrics.heightPixels
                if (scrollHeight <= screenHeight + 40.dpToPx()) {
                    lifecycleScope.launch {
                        animateContentUp()
                    }
                }
            }

            if (binding.scrollView.isLaidOut && !binding.scrollView.isLayoutRequested) {
                checkContentHeight()
            } else {
                binding.scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself on the first layout pass, so the height
                        // check runs once.
                        v.removeOnLayoutChangeListener(this)
                        checkContentHeight()
                    }
                })
            }
        }
    }
}
