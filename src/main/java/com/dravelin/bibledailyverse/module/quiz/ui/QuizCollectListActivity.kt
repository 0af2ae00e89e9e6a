/*
 * Lists puzzle images from the daily quiz and lets the user share any of them as an image card.
 * The list is loaded in a coroutine from QuizImgManager into a lazily built adapter. A tap on an
 * item's collect button or cover loads that item's full image off the main thread and opens a
 * share dialog.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizCollectListBinding
import app.click.ClickTagUtils
import app.ids.ClickTimeResIds
import app.util2.ImgUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.quiz.QuizImgManager
import com.dravelin.bibledailyverse.R
import app.imgshare.ShareDialog

class QuizCollectListActivity : BaseBindingActivity<ActivityQuizCollectListBinding>() {

    private val adapter by lazy {
        CollectAdapter().apply {
            setOnItemChildClickListener { _, _, position ->
                val curInfo = getItem(position)
                lifecycleScope.launch {
                    loadAndShare(this@apply, curInfo)
                }
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.apply {
            ivBack.setOnClickListener {
                // ignore repeated clicks within 600 ms
                val lastClick = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                finish()
                ClickTagUtils.setClickTime(ivBack, ClickTimeResIds.lastClickTime)
            }
            recyclerView.adapter = adapter
        }
        lifecycleScope.launch {
            // setList replaces whatever the adapter held, so the screen shows only this result.
            adapter.setList(QuizImgManager.getPuzzleBeforeQuizIndex())
        }
    }

    /**
     * The adapter is passed only for its context, which the bitmap loader needs.
     */
    private suspend fun loadAndShare(adapter: CollectAdapter, curInfo: QuizDailyImgInfoResEntity) {
        val bitmap = withContext(Dispatchers.IO) {
            ImgUtils.loadBitmap(adapter.context, curInfo.realImg)
        }
        // without a bitmap the dialog is shown with its default content
        val dialog = ShareDialog()
        if (bitmap != null) {
            dialog.setImageContent(curInfo.quizTitle, "", curInfo.quizDesc, bitmap)
            // The T4 card style is applied only when an image was loaded, together with the title
            // and description.
            dialog.cardStyle = ShareDialog.CardStyle.T4
        }
        dialog.showSafely(this@QuizCollectListActivity.supportFragmentManager, null)
    }

    class CollectAdapter : BaseQuickAdapter<QuizDailyImgInfoResEntity, BaseViewHolder>(R.layout.item_quiz_collect) {
        init {
            // Both views feed the single child-click listener set on the adapter, so tapping
            // either one opens sharing.
            addChildClickViewIds(R.id.btn_collect, R.id.iv_cover)
        }

        override fun convert(holder: BaseViewHolder, item: QuizDailyImgInfoResEntity) {

            holder.setText(R.id.tv_title, item.quizTitle)
            holder.setText(R.id.tv_content, item.quizDesc)
            // The cover loads from the same realImg source that loadAndShare decodes, so the
            // preview matches the shared image.
            Glide.with(context)
                .load(item.realImg)
                .into(holder.getView<ImageView>(R.id.iv_cover))
        }
    }
}
