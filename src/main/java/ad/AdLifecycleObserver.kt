/*
 * Turns lifecycle events into ad refreshes and cleanup. Depending on refreshOnPause, either
 * pausing or stopping marks a refresh as pending. The next resume then runs refresh(true) once and
 * clears the mark.
 */
package ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 用于应用生命周期回调的监听，在应用触发onPause/onResume/onDestroy时执行对应的回调操作
 *
 * @property refresh              恢复时执行的刷新操作
 * @property onDestroy            销毁时执行的操作
 * @property onPauseAction        暂停时执行的操作
 * @property refreshOnPause       是否在暂停时标记刷新，否则在停止时标记刷新
 */
internal class AdLifecycleObserver(
    private val refreshOnPause: Boolean,
    private val refresh: (Boolean) -> Unit,
    private val onDestroy: AdViewDisposer,
    private val onPauseAction: () -> Unit
) : DefaultLifecycleObserver {
    /** 标志当前是否需要刷新广告 */
    private var refreshAdPending: Boolean? = null

    /**
     * On destroy, the observer passes itself to the disposer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        onDestroy.invoke(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (refreshOnPause) refreshAdPending = true
        onPauseAction()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The flag is null until the first pause or stop, so the first resume after attaching does
        // not refresh the ad.
        if (true == refreshAdPending) {
            refresh(true)
            refreshAdPending = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (!refreshOnPause) refreshAdPending = true
    }
}
