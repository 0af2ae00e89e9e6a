/*
 * Runs one of two deferred UI actions picked by caseIndex, casting the untyped target and argument
 * to whatever that case expects.
 */
package app.callbacks

import android.view.View
import com.dravelin.bibledailyverse.bible.databinding.ActivitySplashBinding
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import app.plan.res.DayPlan
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0

class DeferredAction2(
    private val caseIndex: Int,
    private val target: Any,
    private val arg: Any
) : Function0<Any> {

    override fun invoke(): Any {
        when (caseIndex) {
            // Case 0 shows the given day on the plan detail screen with both flags false.
            0 -> {
                (target as PlanDetailActivity).showDay(arg as DayPlan, false, false)
                return Unit
            }
            else -> {
                // Every index other than 0 takes the splash path, so target must be the splash
                // binding and arg a Continuation.
                val content = (target as ActivitySplashBinding).tvContent
                // The text is made visible before resuming, so the waiting coroutine continues
                // with it already shown.
                content.visibility = View.VISIBLE
                // Resumes the coroutine waiting for the splash text to be shown.
                @Suppress("UNCHECKED_CAST")
                (arg as Continuation<Unit>).resume(Unit)
                return Unit
            }
        }
    }
}
