/*
 * Level-fail screen: logs the failure with the last quiz index, wires Retry and Quit to their
 * debounced ad listeners, and routes the system back action to the Quit button.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.Bundle
import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizLevelupFailBinding
import app.core.EventLogger
import app.quiz.QuizPrefs

//级别挑战失败页面
class QuizLevelUpFailActivity : BaseBindingActivity<ActivityQuizLevelupFailBinding>() {
    override fun setupContent(savedInstanceState: Bundle?) {
        EventLogger.logEventIfNoBundle(
            "quiz_level_failure",
            QuizPrefs.getLastQuizIndex2().toString(),
            savedInstanceState
        )

        // 设置按钮行为
        binding.btnRetry.setOnClickListener(RetryClickListener(binding.btnRetry, this))
        binding.btnQuit.setOnClickListener(QuitClickListener(binding.btnQuit, this))

        // The enabled callback intercepts back; performClick runs the Quit listener, so back gets
        // the same debounce, logging and interstitial instead of the default finish.
        onBackPressedDispatcher.addCallback(
            this,
            object : androidx.activity.OnBackPressedCallback(true) { // true 表示启用拦截
                override fun handleOnBackPressed() {
                    binding.btnQuit.performClick()
                }
            })
    }

}
