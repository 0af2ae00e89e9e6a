package com.dravelin.bibledailyverse.module.bible.ui

import adapter.QuickAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.widget.TextView
import app.ui.BaseBindingActivity
import app.bible.IdRes
import app.bible.lists.PlaybackSpeed
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityAudioSpeedSelBinding
import app.ids.ClickTimeResIds
import app.playback.PlayerManager
import app.core.ColorRes
import app.core.StringIds
import viewext.applyTitleBarStyle
import viewext.setTextColorRes

class AudioSpeedSelActivity : BaseBindingActivity<ActivityAudioSpeedSelBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBar.apply {
                clTitleBar.applyTitleBarStyle()
                tvTitle.setText(StringIds.more_learning_bible_reading_speed)
                ivBack.setOnClickListener {
                    // Ignore clicks that come within 600 ms of the last one
                    val lastClick = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    // elapsedRealtime is monotonic. With no tag, lastClick is 0 and the first tap
                    // passes. Example: taps at 1000 and 1400 ms differ by 400, which is under 600,
                    // so the second is dropped.
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    finish()
                    ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                }
            }

            rvSpeed.adapter = speedAdapter.value
        }

        // Every PlaybackSpeed entry, in declaration order.
        speedAdapter.value.setList(PlaybackSpeed.entries.toList())
    }

    private val speedAdapter = lazy { SpeedOptionAdapter() }

    class SpeedOptionAdapter(layoutResId: Int = 0, data: List<Any?>? = null) : QuickAdapter(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: Any?) {
            // Throws ClassCastException if anything other than a PlaybackSpeed is put in the list.
            val playbackSpeed = item as PlaybackSpeed

            holder.apply {

                setVisible(IdRes.iv_ok, playbackSpeed == PlayerManager.speed)

                getView<TextView>(IdRes.tv_item).apply {
                    text = playbackSpeed.str
                    // Both branches set the typeface and color because holders are reused, so a
                    // row that was selected must be reset.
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
