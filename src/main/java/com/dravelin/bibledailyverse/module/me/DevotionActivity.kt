/*
 * Lists devotions. initViews styles the title bar, makes back finish the screen and starts
 * loadDevotions with the binding. DevotionAdapter binds each Devotion's image with rounded
 * corners, its title, view count and like count into devotion_item_view.
 */
package com.dravelin.bibledailyverse.module.me

import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import app.ui.BaseBindingActivity
import app.ui2.dpToPx
import app.util2.ImgUtils
import com.dravelin.bibledailyverse.R

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.me.databinding.ActivityDevotionBinding

import kotlinx.coroutines.launch

import java.util.ArrayList


class DevotionActivity : BaseBindingActivity<ActivityDevotionBinding>() {
    override fun initViews() {
        with(binding) {
            titleBar.run {
                root.setBackgroundResource(R.color.c1)
                title.setText(R.string.more_daily_devotion)
                ivBack.setOnClickListener { finish() }
            }
            // loadDevotions is a suspend call and gets the whole binding; lifecycleScope stops it
            // if the activity is destroyed.
            lifecycleScope.launch { loadDevotions(this@with) }
        }
    }

    /**
     * The ArrayList passed in is the adapter's starting data, and each row uses
     * devotion_item_view.
     */
    class DevotionAdapter(list: ArrayList<Devotion>) : BaseQuickAdapter<Devotion, BaseViewHolder>(R.layout.devotion_item_view, list) {
        override fun convert(holder: BaseViewHolder, item: Devotion) {
            // item.imageUrl is already the full URL (DevotionViewModel adds the host), as in
            // DevotionItemView.
            ImgUtils.loadInto(
                holder.getView<ImageView>(R.id.iv),
                item.imageUrl,
                arrayOf(RoundedCorners(6.dpToPx()))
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
