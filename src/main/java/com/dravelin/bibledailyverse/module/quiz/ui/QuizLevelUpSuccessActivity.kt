/*
 * Level-success screen: logs the success with the last quiz index, wires Next and the back icon to
 * debounced ad listeners, fills the result text from the view model's finished level, and sends
 * the system back action through the back icon.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizLevelupSuccessBinding
import app.core.EventLogger
import app.core.StringIds
import kotlinx.coroutines.launch
import app.quiz.QuizRes as IconRes
import app.quiz.QuizPrefs
import app.quiz.continuation.QuizVM

class QuizLevelUpSuccessActivity :
    BaseBindingActivity<ActivityQuizLevelupSuccessBinding>() {

    private val viewModel by viewModels<QuizVM>()

    override fun setupContent(savedInstanceState: Bundle?) {
      // savedInstanceState is non-null on recreation, which lets the logger tell a fresh open from
      // a restore.
      EventLogger.logEventIfNoBundle(
        "quiz_level_success",
        QuizPrefs.getLastQuizIndex2().toString(),
        savedInstanceState)


        binding.btnNext.setOnClickListener(
          NextClickListener(binding.btnNext, this))

        binding.ivBack.setOnClickListener(
          BackClickListener(binding.ivBack, this))

        binding.ivFlash.setImage(IconRes.svg_trophy, 96, 96)

        // Runs in lifecycleScope, so the text is set on the main thread and the job ends with the
        // activity.
        lifecycleScope.launch {
            binding.contentText.text = getString(
                StringIds.more_quiz_challenge_result_level , viewModel.getFinishLevel().toString())
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : androidx.activity.OnBackPressedCallback(true) { // true 表示启用拦截
                override fun handleOnBackPressed() {
                    binding.ivBack.performClick()
                }
            })
    }

}
