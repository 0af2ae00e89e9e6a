/*
 * Extension on AbsQuizGameActivity that writes level progress into the game screen: a
 * finished/total counter with the finished number colored, a question title with its trailing
 * total colored, and the progress view's maximum and current values.
 */
package quiz.cover

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.core.ColorRes
import app.core.StringIds
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizGameBinding

internal suspend fun AbsQuizGameActivity.refreshProgress(binding: ActivityQuizGameBinding) {
    val totalQuestions = getProgress().getCurLevelQuizCount()
    val finishCount = getProgress().finishLevel

    val finishStr = SpannableStringBuilder().append("$finishCount/$totalQuestions").apply {
        // Colors only the leading finished count; for "3/10" the span covers index 0 to 1.
        setSpan(
            ForegroundColorSpan(getColor(ColorRes.c5)),
            0,
            finishCount.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    binding.progressText.text = finishStr

    val questionTitleText = getString(
        StringIds.more_quiz_challenge_question,
        "${getProgress().curLevel + 1}",
        "${totalQuestions}"
    )

    val questionContent = SpannableStringBuilder().append(questionTitleText).apply {
        // The span covers as many trailing characters as the total has digits; with a total of 10,
        // the last 2 characters are colored. This matches the number only when the formatted
        // string ends with the total.
        setSpan(
            ForegroundColorSpan(getColor(ColorRes.c5)),
            questionTitleText.length - totalQuestions.toString().length,
            questionTitleText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    binding.questionTitle.text = questionContent

    binding.progressView.maxCount = totalQuestions
    binding.progressView.currentProgress = finishCount
}
