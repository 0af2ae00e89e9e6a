/*
 * Shows one daily verse screen with its prayer and meditation text, a looping background track and
 * a native ad, tinted by the verse's Day or Night theme. Callers go through Starter.start, which
 * packs the verse, entry point and report flag into the intent that the lazy properties later read
 * back. onCreate only logs a show event. setupContent wires insets, the one-shot top bar slide,
 * back handling, the music toggle and content binding, then hands the amen button to
 * AmenClickListener and the scroll view to LayoutChangeListener. Both helpers read this activity's
 * public properties and call hideBar, so those members must stay reachable.
 */
package com.dravelin.bibledailyverse.module.amen

import ad.AdPlacement
import app.amen.AmenLaunchAction
import app.amen.AmenPreferences
import app.amen.AmenViewModel
import app.amen.ThemeMode
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.module.amen.databinding.AmenActivityBinding
import app.core.EventLogger
import app.core.StringIds
import app.toast.ToastHelper
import com.blankj.utilcode.util.ClipboardUtils
import com.dravelin.bibledailyverse.R
import app.core.SoundPlayer
import kotlinx.coroutines.launch
import app.ui2.doOnInsets
import app.ui2.fitBottomInset
import app.ui2.fitTopInset

class AmenActivity : BaseBindingActivity<AmenActivityBinding>() {
    companion object Starter {
        /**
         * The extra keys written here must match the ones the lazy properties read; a missing
         * verse makes verseData throw on first access.
         */
        fun start(
            context: Context,
            data: DailyVerseData2,
            entryPoint: EntryPoint,
            reportAmenClick: Boolean
        ) {
            val intent = Intent(context, AmenActivity::class.java)
            intent.putExtra("key_data", data)
            intent.putExtra("key_entrypoint", entryPoint)
            intent.putExtra("key_report_amen_click", reportAmenClick)
            context.startActivity(intent)
        }
    }

    /**
     * Set on the first hideBar call and never cleared, so the bar slides away at most once per
     * activity instance; the scroll listener also checks it.
     */
    var animationStarted = false

    val verseData: DailyVerseData2 by lazy<DailyVerseData2> {
        intent.getParcelableExtra<DailyVerseData2>("key_data")!!
    }

    /**
     * Null when the extra is absent or is not an EntryPoint, and then no show or click events are
     * logged.
     */
    val entryPoint: EntryPoint? by lazy {
        intent.getSerializableExtra("key_entrypoint") as? EntryPoint
    }

    val reportAmenClick: Boolean by lazy {
        intent.getBooleanExtra("key_report_amen_click", false)
    }

    var isFirstScroll = true

    /**
     * Read from AmenPreferences once at construction; the music button flips it and writes it
     * back, and onResume uses it to decide whether to restart playback.
     */
    @JvmField
    var audioEnabled = AmenPreferences.isAmenBgmOn


    fun hideBar() {
        if (!animationStarted) {
            animationStarted = true
            // Moves the bar up by its own measured height so it sits just above its top edge;
            // nothing here animates it back down.
            val animator = ObjectAnimator.ofFloat(binding.topBar, "translationY", -binding.topBar.height.toFloat())
            animator.duration = 300

            animator.start()
        }

    }
    val viewModel: AmenViewModel by viewModels()

    val audioPlayer: SoundPlayer by lazy {
        // Created on first use from AmenLaunchAction with argument 0, and the result is cast to
        // SoundPlayer, so any other return type throws ClassCastException.
        AmenLaunchAction(this@AmenActivity, 0).invoke() as SoundPlayer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The entry point picks the event name and the theme picks the label; savedInstanceState
        // is passed along with each event.
        when (entryPoint) {
            EntryPoint.Normal -> {
                when (verseData.type) {
                    ThemeMode.Day ->
                        EventLogger.logEventIfNoBundle("verse_show", "day", savedInstanceState)

                    ThemeMode.Night ->
                        EventLogger.logEventIfNoBundle("verse_show", "night", savedInstanceState)
                }
            }

            EntryPoint.Push -> {
                when (verseData.type) {
                    ThemeMode.Day ->
                        EventLogger.logEventIfNoBundle("push_verse_show", "day", savedInstanceState)

                    ThemeMode.Night ->
                        EventLogger.logEventIfNoBundle("push_verse_show", "night", savedInstanceState)
                }
            }

            EntryPoint.Other, null -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses even when music is off, whereas onResume restarts playback only when audioEnabled
        // is true.
        audioPlayer.mediaPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        if (audioEnabled) {
            audioPlayer.resumeIfPrepared()
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {

        binding.amenContainer.fitTopInset()
        binding.container.fitBottomInset()

        // Replaces the bar's top margin with the reported top inset, which relies on the bar's
        // layout params being FrameLayout.LayoutParams.
        binding.topBar.doOnInsets(false) { top ->
            val params = binding.topBar.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, top, 0, 0)
            binding.topBar.layoutParams = params

        }

        binding.scrollView.setOnScrollChangeListener{ v: NestedScrollView?, scrollX: Int,scrollY: Int, oldScrollX: Int,oldScrollY: Int ->


            if (!animationStarted&&scrollY-oldScrollY>10){


                if (scrollY==0)binding.topBar.translationY=0f else hideBar()


            }


        }

        val tintColor = when (verseData.type) {
            ThemeMode.Day -> Color.parseColor("#26313C") // #26313C
            ThemeMode.Night -> Color.parseColor("#E7ECFB") // #E7ECFB
        }

        val buttonColor = ColorStateList.valueOf(tintColor)

        // Routes system back through the back button's listener so both paths end in the same
        // finish().
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.backButton.performClick()
            }
        })


        binding.backButton.setOnClickListener {


            finish()
        }
        binding.backButton.imageTintList = buttonColor


        binding.bgmButton.imageTintList = buttonColor


        // One full turn every 5 s around the button's centre, repeated forever at constant speed,
        // and run only while music is on.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 5000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()

        }
        if (audioEnabled) {
            binding.bgmButton.startAnimation(rotateAnimation)
            binding.bgmButton.setImageResource(R.drawable.svg_bgm)
        } else {
            binding.bgmButton.setImageResource(R.drawable.svg_bgm_mute)
        }
        // Persists the new state before changing the icon, the spin and playback, so the choice
        // carries over to later screens.
        binding.bgmButton.setOnClickListener {
            audioEnabled = !audioEnabled
            AmenPreferences.isAmenBgmOn = audioEnabled

            if (audioEnabled) {
                binding.bgmButton.startAnimation(rotateAnimation)
                binding.bgmButton.setImageResource(R.drawable.svg_bgm)
                audioPlayer.resumeIfPrepared()
            } else {
                binding.bgmButton.clearAnimation()
                binding.bgmButton.setImageResource(R.drawable.svg_bgm_mute)
                audioPlayer.mediaPlayer.pause()
            }

        }

        lifecycleScope.launch {
            // Runs inside lifecycleScope, so the ad binding is cancelled if the activity is
            // destroyed first.
            binding.container.bindNativeAd(
                this@AmenActivity,
                AdPlacement.VERSE_BOTTOM_NATIVE,
                500L
            )
        }

        lifecycleScope.launch {
            binding.amenBackground.onClickShare = { AmenLaunchAction(this@AmenActivity, 1).invoke() }
            binding.amenBackground.onClickCopy = { text ->
                ClipboardUtils.copyText(text)
                ToastHelper.show(StringIds.bible_read_copy_success)
            }
            // getVerseRes may return null, which leaves the prayer and meditation views with null
            // text.
            binding.prayerContent.text = verseData.getVerseRes()?.gPrayer()
            binding.meditationContent.text = verseData.getVerseRes()?.gMeditation()
            binding.amenBackground.bindVerseData(verseData, 0, false)
            // Both listeners receive this activity and read its entryPoint, verseData and hideBar.
            binding.amenButton.setOnClickListener(AmenClickListener(binding.amenButton, this@AmenActivity))
            binding.scrollView.addOnLayoutChangeListener(LayoutChangeListener(this@AmenActivity, binding))
        }


    }


    enum class EntryPoint {
        Normal, Push, Other
    }
}
