/*
 * Acts as a two-argument callback whose behaviour depends on kind: kind 0 reacts to a native ad's
 * readiness and visibility, and any other kind updates a quiz timer label and may refresh the
 * quiz. The context and target are cast to match kind, so a mismatch throws ClassCastException on
 * the first call. Every path returns Unit.
 */
package ads

import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding
import com.dravelin.bibledailyverse.module.quiz.ui.QuizFragment
import com.dravelin.bibledailyverse.module.quiz.ui.RefreshContentCoroutine
import launcher.CoroutineLauncher
import util.Ref

class CallbackDispatcher(
    private val kind: Int,
    private val context: Any,
    private val target: Any
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val isReady = p1 as Boolean
                val isVisible = p2 as Boolean
                val ctx = context as NativeAdPresenter
                // Acts only when the presenter owns its view lifecycle, the ad is not visible, or
                // nothing has been shown yet; otherwise control falls through to the final return.
                if (ctx.ownsViewLifecycle || !isVisible || !ctx.shown) {
                    val refIsReady = target as Ref
                    // The Ref holds the last readiness value seen, so repeated calls with the same
                    // value change nothing.
                    if (refIsReady.element != isReady) {
                        refIsReady.element = isReady
                        if (isReady && ctx.needsRefresh) {
                            val place = ctx.adPlace
                            if (AdPlace.isAllowed(place)) {
                                ctx.retryPending = true
                                // While a load is pending the ad is not shown here, but refresh
                                // still runs.
                                if (!ctx.pendingLoad) {
                                    ctx.lifecycleOwner.lifecycle
                                    ctx.showNativeAd(place)
                                }
                                ctx.refresh()
                            }
                        }
                    }
                    return Unit
                }
            }
            else -> {
                val text = p1 as String
                val isUrgent = p2 as Boolean
                val binding = context as FragmentQuizBinding
                binding.tvTime.setText(text)
                // Only an urgent tick starts RefreshContentCoroutine, handing the fragment's
                // lifecycleScope to the launcher.
                if (isUrgent) {
                    val fragment = target as QuizFragment
                    CoroutineLauncher.launch(
                        fragment.lifecycleScope,
                        null,
                        null,
                        RefreshContentCoroutine(fragment, null),
                        3
                    )
                }
            }
        }
        return Unit
    }
}
