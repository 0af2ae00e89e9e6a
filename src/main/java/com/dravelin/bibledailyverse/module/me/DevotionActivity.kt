package com.dravelin.bibledailyverse.module.me

import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import base.BaseActivity

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.me.databinding.ActivityDevotionBinding

import image.ImageLoader

import kotlinx.coroutines.launch

import java.util.ArrayList

import model.Devotion

import utils.dp2px

class DevotionActivity : BaseActivity<ActivityDevotionBinding>() {
    override fun initView() {
        with(binding) {
            titleBar.run {
                titleBarLayout.setBackgroundResource(R.color.c1)
                tvTitle.setText(R.string.more_daily_devotion)
                ivBack.setOnClickListener { finish() }
            }
            // loadDevotions runs in lifecycleScope and is cancelled if the activity is destroyed.
            lifecycleScope.launch { loadDevotions(this@with) }
        }
    }

    class DevotionAdapter(list: ArrayList<Devotion>) : BaseQuickAdapter<Devotion, BaseViewHolder>(R.layout.devotion_item_view, list) {
        override fun convert(holder: BaseViewHolder, item: Devotion) {
            // item.imageUrl is appended to a fixed host prefix, so it must be a path, not a full
            // URL.
            ImageLoader.load(
                holder.getView<ImageView>(R.id.iv),
                "https://cdn.example/" + item.imageUrl,
                transformations = arrayOf(RoundedCorners(dp2px(6)))
            )
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_view, item.viewCount)
            holder.setText(R.id.tv_like, item.likeCount)

        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
