/*
 * Shows today's gospel and psalm from a GospelPsalmData2 passed in by open(). setupContent wires
 * the buttons, picks day or night titles from the data's theme, loads the picture, and then fills
 * both references and both texts in a lifecycle coroutine. A looping background track is chosen
 * when audioPlayer is first touched and follows the screen's lifecycle: it resumes in onResume if
 * audioEnabled, pauses in onPause and is released in onDestroy.
 */
package com.dravelin.bibledailyverse.module.amen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.amen.AmenPreferences
import app.amen.AmenViewModel
import app.amen.BgmToggleClickListener
import app.amen.DrawableRes
import app.amen.GospelPsalmScrollListener
import app.amen.RawRes
import app.amen.ShareGospelCoroutine
import app.amen.SharePsalmCoroutine
import app.amen.ThemeMode
import app.core.SoundPlayer
import app.core.StringIds
import app.toast.ToastHelper
import app.ui.BaseBindingActivity
import app.ui2.applyMargin
import app.util2.ImgUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.dravelin.bibledailyverse.module.amen.databinding.GospelPsalmActivityBinding
import kotlinx.coroutines.launch

/** Today's gospel and psalm: picture, both texts, copy and share each, background music. */
class GospelPsalmActivity : BaseBindingActivity<GospelPsalmActivityBinding>() {
    enum class Mode { Normal, Push }

    companion object {
        fun open(context: Context, data: GospelPsalmData2, mode: Mode) {
            val intent = Intent(context, GospelPsalmActivity::class.java)
            intent.putExtra("key_data", data)
            intent.putExtra("key_mode", mode)
            context.startActivity(intent)
        }
    }

    /**
     * This is read on first use, and the !! makes the key_data extra that open() puts in a
     * precondition of the screen.
     */
    val data: GospelPsalmData2 by lazy { intent.getParcelableExtra<GospelPsalmData2>("key_data")!! }

    private val viewModel: AmenViewModel by viewModels()

    var isTopBarTransparent = true

    @JvmField
    var audioEnabled = AmenPreferences.isAmenBgmOn

    val audioPlayer: SoundPlayer by lazy {
        SoundPlayer().apply {
            // One of the two tracks is picked at random each time the screen creates its player.
            playRawResource(listOf(RawRes.bgm_1, RawRes.bgm_2).random())
            // Preparing may finish after onResume, so the callback starts playback itself once the
            // player is ready.
            onPreparedCallback = { if (audioEnabled) resumeIfPrepared() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback asked for before preparation ends is left to the prepared callback.
        if (audioEnabled) audioPlayer.resumeIfPrepared()
    }

    override fun onPause() {
        super.onPause()
        // This pauses whatever audioEnabled is, so the music does not keep playing behind another
        // screen.
        audioPlayer.mediaPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The media player is released here, so audioPlayer must not be used after destruction.
        audioPlayer.mediaPlayer.release()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.topBar.applyMargin()
        binding.scrollView.setOnScrollChangeListener(GospelPsalmScrollListener(this, binding))
        binding.ivBack.setOnClickListener { finish() }
        binding.backButton.setOnClickListener { finish() }

        // One full turn every 5 seconds, at constant speed, forever, around the icon's centre.
        val spin = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 5000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        // The music icon spins only while music is on; otherwise it shows the mute image and stays
        // still.
        if (audioEnabled) {
            binding.ivBgm.setImageResource(DrawableRes.svg_bgm)
            binding.ivBgm.startAnimation(spin)
        } else {
            binding.ivBgm.setImageResource(DrawableRes.svg_bgm_mute)
        }
        // The spin animation is handed to the toggle so it can start or stop it along with the
        // music.
        binding.ivBgm.setOnClickListener(BgmToggleClickListener(this, binding.ivBgm, spin, 1))

        // Any theme other than Day gets the night titles.
        val day = data.type == ThemeMode.Day
        binding.gospelTitle.setText(if (day) StringIds.verse_detail_gospels_day else StringIds.verse_detail_gospels_night)
        binding.psalmTitle.setText(if (day) StringIds.verse_detail_psalms_day else StringIds.verse_detail_psalms_night)
        ImgUtils.loadInto(binding.imageView, data.imageRes?.realImg)

        binding.ivCopyGospel.setOnClickListener { copy(binding.gospelContent.text.toString()) }
        binding.ivCopyPsalm.setOnClickListener { copy(binding.psalmContent.text.toString()) }
        binding.ivShareGospel.setOnClickListener {
            lifecycleScope.launch { ShareGospelCoroutine(data, supportFragmentManager, viewModel).invoke() }
        }
        binding.ivSharePsalm.setOnClickListener {
            lifecycleScope.launch { SharePsalmCoroutine(data, supportFragmentManager, viewModel).run() }
        }

        lifecycleScope.launch {
            // Without gospelRes, the references and texts stay as the layout shows them.
            val res = data.gospelRes ?: return@launch
            binding.gospelRef.text = res.getReadableGospelReference()
            binding.gospelContent.text = res.gospelContent()
            binding.psalmRef.text = res.getReadablePsalmReference()
            binding.psalmContent.text = res.psalmContent()
        }
    }

    private fun copy(text: String) {
        ClipboardUtils.copyText(text)
        ToastHelper.show(StringIds.bible_read_copy_success)
    }
}
