/*
 * Lists finished quiz levels and opens the chosen one in QuizLevelGameActivity. setupContent wires
 * the back button to a debounced finish, attaches the adapter, and fills it from
 * QuizVM.fetchFinishLevelData in a lifecycle coroutine. Each row shows a localized level label
 * followed by the level number.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.StringIds
import app.core.IdRes as QuizIds
import com.dravelin.bibledailyverse.R
import app.quiz.continuation.QuizVM
import app.ui.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizLeveListBinding
import kotlinx.coroutines.launch

internal class QuizLevelListActivity : BaseBindingActivity<ActivityQuizLeveListBinding>() {
    private val adapter by lazy {
        Adapter().apply {
            // position indexes the adapter's current data, so start receives the tapped level
            // number.
            setOnItemClickListener { _, _, position ->
                lifecycleScope.launch {
                    QuizLevelGameActivity.start(this@QuizLevelListActivity, data[position])
                }
            }
        }
    }
    private val viewModel: QuizVM by viewModels()

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.run {
            // Repeated taps within 600 ms of the last recorded one are ignored.
            ivBack.setOnClickListener(DebouncedClickListener(ivBack, this@QuizLevelListActivity))
            recyclerView.adapter = adapter
            lifecycleScope.launch {
                // Runs on lifecycleScope, so the load is dropped if the activity is destroyed
                // first; the list stays empty until it returns.
                adapter.setList(viewModel.fetchFinishLevelData())
            }
        }
    }

    private class Adapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_quiz_level, null) {
        override fun convert(
            holder: BaseViewHolder,
            item: Int,
        ) {
            val level = item
            // Each item is the level number itself, appended after the localized label and a
            // space.
            holder.setText(QuizIds.tv_title, "${context.getString(StringIds.more_quiz_fragment_study_more_level)} $level")
        }
    }
}
