/*
 * Suspends until MoodManager supplies the text, then writes it into the binding's content view.
 */
package app.mood

import com.dravelin.bibledailyverse.module.mood.MoodManager
import com.dravelin.bibledailyverse.module.mood.databinding.MoodDialogBinding

suspend fun moodDialogTextJob(binding: MoodDialogBinding) {
    // 随机显示一条趣闻
    binding.contentText.text = MoodManager.fetchDidYouKnow()
}
