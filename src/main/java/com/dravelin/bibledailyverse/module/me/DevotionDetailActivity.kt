/*
 * Shows one devotion passed in by Intent. Launcher.start packs the Devotion and a related count as
 * extras, and the lazy properties read them back on first use. initViews then fills the title,
 * today's date and up to three content sections, and hands the binding to loadDetail.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils

import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.R

import com.dravelin.bibledailyverse.module.me.databinding.ActivityDevotionDetailBinding

import kotlinx.coroutines.launch

class DevotionDetailActivity : BaseBindingActivity<ActivityDevotionDetailBinding>() {
    /**
     * Read on first access; it is null if the extra is missing, and then initViews skips every
     * devotion field.
     */
    val devotion: Devotion? by lazy {
        intent.getParcelableExtra(Launcher.KEY_DEVOTION)
    }
    val relatedCount: Int by lazy {
        // Defaults to 2 when the launching Intent has no such extra.
        intent.getIntExtra(Launcher.KEY_RELATED_COUNT, 2)
    }

    /**
     * These keys link start to the lazy readers above; changing only one side makes the reads fall
     * back to null or 2.
     */
    object Launcher {
        const val KEY_DEVOTION = "key_devotion"
        const val KEY_RELATED_COUNT = "key_related_count"

        fun start(context: Context, devotion: Devotion, relatedCount: Int) {
            Intent(context, DevotionDetailActivity::class.java).run {
                putExtra(KEY_DEVOTION, devotion)
                putExtra(KEY_RELATED_COUNT, relatedCount)
                context.startActivity(this)
            }
        }
    }

    override fun initViews() {
        with(binding) {
            titleBar.run {
                ivBack.setOnClickListener { finish() }
                root.setBackgroundResource(R.color.c1)
            }
            devotion?.let {
                tvDevotionTitle.text = it.title
                // The date shown is the current day, formatted as yyyy/MM/dd, not a date taken
                // from the devotion.
                val time = System.currentTimeMillis()
                val date = TimeUtils.millis2String(time, "yyyy/MM/dd")
                tvDate.text = date
                // contents is read by index 0 to 2, and a missing index hides that content view,
                // so a list of size 1 hides tvContent2 and tvContent3.
                if (it.contents.getOrNull(0) != null) {
                    tvContent1.text = it.contents[0]
                } else {
                    tvContent1.visibility = View.GONE
                }
                if (it.contents.getOrNull(1) != null) {
                    tvTitle2.setText(R.string.more_daily_devotion_inspiration)
                    tvContent2.text = it.contents[1]
                } else {
                    tvContent2.visibility = View.GONE
                }
                if (it.contents.getOrNull(2) != null) {
                    tvTitle3.setText(R.string.more_daily_devotion_prayer)
                    tvContent3.text = it.contents[2]
                } else {
                    tvContent3.visibility = View.GONE
                }
            }

            tvAmen.setOnClickListener { startActivity(Intent(this@DevotionDetailActivity, DevotionResultActivity::class.java)) }

            // Launched after the fields above are set; it gets both the activity and the binding.
            lifecycleScope.launch { loadDetail(this@DevotionDetailActivity, this@with) }
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
