/*
 * Runs a once-a-second countdown. It rewrites the close label each tick, takes a second off the
 * shared Ref, and at zero tells the dialog's listener and dismisses. Changes made to the Ref
 * elsewhere show on the next tick.
 */
package app.quiz.home

import app.core.StringIds
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.module.quiz.databinding.DialogHomeQuizResultBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The result closes itself when the countdown runs out; the close text shows the seconds left.
class ShowResultCoroutine(
    private val binding: DialogHomeQuizResultBinding,
    private val dialog: HomePushQuizDialog,
    private val countdown: Ref.LongRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val close = binding.root.context.getString(StringIds.home_quiz_close)
        while (countdown.element > 0) {
            // Integer division drops the remainder: 2500 ms shows (2), then (1), then (0), and the
            // loop ends at -500.
            binding.tvClose.text = "$close (${countdown.element / TimeConstants.ONE_SECOND_MILLIS})"
            delay(TimeConstants.ONE_SECOND_MILLIS)
            countdown.element -= TimeConstants.ONE_SECOND_MILLIS
        }
        // The listener hears of the close before dismiss runs; a countdown already at zero or
        // below closes at once.
        dialog.dismissListener?.onDismiss()
        dialog.dismiss()
    }
}
