/*
 * Packs several unrelated observer callbacks into one function object. The kind value picks the
 * branch, and target is cast to the type that branch expects. Pairing a kind with the wrong target
 * fails with a cast exception. Kind 0 is the one HomeTopicBinderCoroutine registers for the
 * last-topic observer.
 */
package app.search.topic

import androidx.lifecycle.lifecycleScope
import app.bible.BibleAudioEvent
import app.core.DrawableRes
import app.dialog2.DialogEvent
import app.home.NavTab
import app.playback.PlayerManager
import com.dravelin.bibledailyverse.bible.home.MainActivity
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity
import kotlinx.coroutines.launch

class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    /**
     * Kind 0 reloads topics on the binder owner's lifecycleScope. Kind 1 refreshes the speed label
     * from PlayerManager.speed. Kind 2 highlights the quiz button. Every other kind runs the
     * splash delay check in TodayFragment.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String?
                val binder = target as HomeTopicItemBinder
                binder.owner.lifecycleScope.launch {
                    HomeTopicBinderCoroutine.HomeTopicLoadCoroutine(binder).run()
                }
            }
            1 -> {
                val event = value as BibleAudioEvent
                (target as BibleAudioActivity).getBinding().speedText.text = PlayerManager.speed.str
            }
            2 -> {
                // The non-null casts here and in the other branches throw if value is null; only
                // kind 0 accepts null. Tab values other than the QUIZ ordinal leave the background
                // as it is.
                val tab = value as Int
                if (tab == NavTab.QUIZ.ordinal) {
                    (target as MainActivity).getBinding().quizButton.setBackgroundResource(DrawableRes.ripple_r200_c5)
                }
            }
            else -> {
                val event = value as DialogEvent
                val fragment = target as TodayFragment
                // Launches only while the fragment is resumed, so events that arrive while it is
                // not resumed are dropped.
                if (fragment.isResumed()) {
                    fragment.lifecycleScope.launch {
                        TodayFragment.SplashDelayCheck(fragment).run()
                    }
                }
            }
        }
    }
}
