/*
 * Shows the list of playback speeds and lets the user pick one. The adapter draws one row per
 * PlaybackSpeed constant and marks the row equal to PlayerManager.speed with a check, bold text
 * and the c5 color. A tap stores the new speed in PlayerManager and the preferences, sets it on
 * the player, and redraws the list so the mark moves to the new row.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import com.chad.library.adapter.base.BaseQuickAdapter as QuickAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.widget.TextView
import app.ui.BaseBindingActivity
import app.bible.IdRes
import app.bible.LayoutRes
import app.bible.BiblePreferences
import app.bible.lists.PlaybackSpeed
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityAudioSpeedSelBinding
import app.ids.ClickTimeResIds
import app.playback.PlayerManager
import app.core.ColorRes
import app.core.StringIds
import app.ui2.applyMargin
import app.ui2.setTextColorRes

class AudioSpeedSelActivity : BaseBindingActivity<ActivityAudioSpeedSelBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBar.apply {
                root.applyMargin()
                title.setText(StringIds.more_learning_bible_reading_speed)
                ivBack.setOnClickListener {
                    // Ignore clicks that come within 600 ms of the last one
                    val lastClick = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    // For example, a tap at 1400 ms after one recorded at 1000 ms gives 400, which
                    // is under 600, so it is dropped.
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    finish()
                    ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                }
            }

            // The lazy adapter is created here on first access; its list is only filled at the end
            // of initView, after the click listener is attached.
            recyclerView.adapter = speedAdapter.value
            // The chosen speed is kept and applied to the player at once.
            speedAdapter.value.setOnItemClickListener { adapter, _, position ->
                val speed = adapter.data[position] as PlaybackSpeed
                PlayerManager.speed = speed
                // The preference keeps the constant's name, not its numeric speed value.
                BiblePreferences.bibleAudioSpeed = speed.name
                PlayerManager.player.setPlaybackSpeed(speed.value)
                // A full refresh is needed because both the old and the new selected rows change
                // their look.
                adapter.notifyDataSetChanged()
            }
        }

        speedAdapter.value.setList(PlaybackSpeed.entries.toList())
    }

    private val speedAdapter = lazy { SpeedOptionAdapter() }

    class SpeedOptionAdapter(layoutResId: Int = LayoutRes.item_audio_speed, data: List<Any?>? = null) : QuickAdapter<Any?, BaseViewHolder>(layoutResId, data?.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: Any?) {
            // Every item must be a PlaybackSpeed; an item of any other type makes this cast throw.
            val playbackSpeed = item as PlaybackSpeed

            holder.apply {

                setVisible(IdRes.iv_ok, playbackSpeed == PlayerManager.speed)

                getView<TextView>(IdRes.tv_item).apply {
                    text = playbackSpeed.str
                    if (playbackSpeed == PlayerManager.speed) {
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColorRes(ColorRes.c5)
                    } else {
                        typeface = Typeface.DEFAULT
                        setTextColorRes(ColorRes.t1)
                    }
                }
            }
        }
    }
}
