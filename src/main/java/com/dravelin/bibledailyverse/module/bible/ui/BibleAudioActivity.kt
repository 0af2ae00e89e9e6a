/*
 * Drives the shared PlayerManager from one screen. The buttons and the seek bar send commands to
 * its player, and a listener redraws the play state, title, voice cover and speed, or the
 * position, whenever the player reports a change. onResume redraws both as well, since the player
 * may have moved while the screen was hidden. With the AUTO_PLAY extra, the screen seeks to the
 * reader's last chapter, matched by its "book:chapter" media id, and then plays.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.media3.common.Player
import app.bible.AudioSettingChangedEvent
import app.bible.BiblePreferences
import app.bible.DrawableRes
import app.bible.IdRes
import app.bible.LayoutRes
import app.core.StringIds
import app.playback.Gender
import app.playback.PlayerManager
import app.ui.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityBibleAudioBinding
import event.EventMode
import viewmodel.SharedViewModelStore

/**
 * The chapter's audio: play and pause, previous and next chapter, the position, the voice and the
 * speed. With AUTO_PLAY it starts the chapter the reader shows.
 */
class BibleAudioActivity : BaseBindingActivity<ActivityBibleAudioBinding>() {

    private val timbreAdapter by lazy { TimbreAdapter() }

    /**
     * It is held as a field so that the same instance can be removed from PlayerManager.listeners
     * in onDestroy; otherwise the shared manager would keep a reference to this finished activity.
     */
    private val listener = object : PlayerManager.PlayerListener() {
        override fun onIsPlayingChanged(isPlaying: Boolean) = showState()
        override fun onMediaItemTransition() = showState()
        override fun onPlaybackStateChanged() = showState()
        override fun onProgress() = showProgress()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.titleBar.title.setText(StringIds.bible_audio)
        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.readButton.setOnClickListener { finish() }
        binding.playButton.setOnClickListener { PlayerManager.playOrPause() }
        binding.previousButton.setOnClickListener { PlayerManager.player.seekToPreviousMediaItem() }
        binding.nextButton.setOnClickListener { PlayerManager.player.seekToNextMediaItem() }
        binding.menuButton.setOnClickListener {
            val lastRead = BiblePreferences.lastReadBible
            ChooseBibleActivity.start(this, lastRead.lastReadBookID, lastRead.lastReadChapterIndex)
        }
        binding.speedText.setOnClickListener { startActivity(Intent(this, AudioSpeedSelActivity::class.java)) }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. showProgress sets the progress in code, which also fires
                // this callback with fromUser false, and without this check every progress update
                // would cause a seek.
                if (fromUser) PlayerManager.player.seekTo(progress.toLong())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        timbreAdapter.onItemClick = { timbre ->
            if (timbre != PlayerManager.timbre) {
                // The voice is kept, then the player reloads the playlist in it at the same place.
                PlayerManager.timbre = timbre
                BiblePreferences.bibleAudioTimbre = timbre.name
                SharedViewModelStore.getEventViewModel()?.postEvent(
                    EventMode.Common.isSticky, AudioSettingChangedEvent::class.java.name, AudioSettingChangedEvent()
                )
                // Every row is redrawn so the selection mark moves to the new voice, because
                // convert compares each item with PlayerManager.timbre.
                timbreAdapter.notifyDataSetChanged()
            }
        }
        binding.timbreList.adapter = timbreAdapter
        // Tapping the voice that is already current does nothing.
        timbreAdapter.setList(Gender.availableList())
        // The listener is added once in setupContent and removed in onDestroy.
        PlayerManager.listeners.add(listener)
        // Auto play runs only from setupContent, not on each resume.
        if (intent.getBooleanExtra(AUTO_PLAY, false)) {
            playReaderChapter()
        }
    }

    override fun onResume() {
        super.onResume()
        showState()
        showProgress()
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so no callback reaches the views once
        // teardown starts.
        PlayerManager.listeners.remove(listener)
        super.onDestroy()
    }

    /** Moves to the chapter the reader shows, when the playlist has it, and plays. */
    private fun playReaderChapter() {
        val lastRead = BiblePreferences.lastReadBible
        // This is the same form as BibleVerse.audioId; for example, book 43 chapter 3 gives
        // "43:3".
        val audioId = "${lastRead.lastReadBookID}:${lastRead.lastReadChapterIndex}"
        val player = PlayerManager.player
        // There is no seek when that chapter is already current, so its position is kept. A
        // chapter missing from the playlist leaves the player where it is, and play() still runs.
        if (player.currentMediaItem?.mediaId != audioId) {
            for (i in 0 until player.mediaItemCount) {
                if (player.getMediaItemAt(i).mediaId == audioId) {
                    // The player seeks to the start of the first matching item.
                    player.seekTo(i, 0L)
                    break
                }
            }
        }
        PlayerManager.play()
    }

    private fun showState() {
        val player = PlayerManager.player
        binding.coverImage.setImageResource(PlayerManager.timbre.img)
        binding.audioTitle.text = player.currentMediaItem?.mediaMetadata?.title
        binding.playButton.setImageResource(if (player.isPlaying) DrawableRes.svg_suspend else DrawableRes.svg_play)
        // The loading spinner shows only while the player is buffering.
        binding.loadingView.visibility = if (player.playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        binding.speedText.text = PlayerManager.speed.str
    }

    private fun showProgress() {
        val player = PlayerManager.player
        // Media3 reports a negative duration while it is unknown, so the value is clamped to 0 and
        // the bar and the text show 00:00.
        val duration = player.duration.coerceAtLeast(0L)
        // toInt holds up to about 24.8 days of milliseconds.
        binding.seekBar.max = duration.toInt()
        binding.seekBar.progress = player.currentPosition.toInt()
        binding.timeText.text = formatTime(player.currentPosition)
        binding.durationText.text = formatTime(duration)
    }

    private fun formatTime(ms: Long): String {
        // For example, 754,300 ms gives 754 s, shown as 12:34. An hour or more keeps counting
        // minutes, so 3,725,000 ms shows 62:05.
        val seconds = ms / 1000
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    /** The voices, the one playing marked; onItemClick gets the tapped one. */
    class TimbreAdapter : BaseQuickAdapter<Gender, BaseViewHolder>(LayoutRes.item_timbre) {
        var onItemClick: ((Gender) -> Unit)? = null

        init {
            // position indexes the adapter's current data list, so the callback gets the voice of
            // the tapped row.
            setOnItemClickListener { _, _, position -> onItemClick?.invoke(data[position]) }
        }

        override fun convert(holder: BaseViewHolder, item: Gender) {
            holder.getView<ImageView>(IdRes.iv_avatar).setImageResource(item.img)
            holder.setText(IdRes.tv_title, item.title)
            // The mark is computed from PlayerManager.timbre at bind time, so a row changes only
            // when it is redrawn.
            holder.setVisible(IdRes.v_sel, item == PlayerManager.timbre)
        }
    }

    companion object {
        const val AUTO_PLAY = "AUTO_PLAY"

        fun start(context: Context, autoPlay: Boolean) {
            context.startActivity(Intent(context, BibleAudioActivity::class.java).putExtra(AUTO_PLAY, autoPlay))
        }

        fun open(context: Context, autoPlay: Boolean) = start(context, autoPlay)
    }
}
