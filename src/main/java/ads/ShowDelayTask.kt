/*
 * Runs one delayed show attempt for a presenter. After 500 ms it gives up unless firstLoad is
 * still set, the owner is RESUMED, the placement may show, no retry is pending and loadState is
 * COMPLETE. If all pass, a visible container gets showNativeAd and refresh, while a hidden one
 * only gets needsRefresh set.
 */
package ads

import androidx.lifecycle.Lifecycle
import ad.AdViewRegistry
import com.dravelin.bibledailyverse.module.ad.AdPlace
import kotlinx.coroutines.delay

class ShowDelayTask(private val presenter: NativeAdPresenter) {

    suspend fun run() {
        presenter.run {
            // delay suspends, so cancelling the launching job during this wait stops the attempt.
            delay(500L)
            if (!firstLoad) {
                return@run
            }
            val currentState = lifecycleOwner.lifecycle.currentState
            val currentState2 = Lifecycle.State.RESUMED == currentState
            if (!currentState2) {
                return@run
            }
            val adPlace = adPlace
            if (!AdPlace.canShow(adPlace)) {
                return@run
            }
            if (retryPending) {
                return@run

            }
            val lifecycle = lifecycleOwner.lifecycle
            val constraint = AdViewRegistry.isViewVisible(adContainer, lifecycle)
            val state = loadState
            if (state != NativeAdPresenter.LoadState.COMPLETE) {
                return@run
            }
            if (constraint) {
                lifecycleOwner.lifecycle
                presenter.showNativeAd(adPlace)
                presenter.refresh()
                return@run
            }
            presenter.needsRefresh = true
        }
    }
    
    
}
