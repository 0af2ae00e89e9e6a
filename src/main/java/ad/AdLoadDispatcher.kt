/*
 * Relays ad-load callbacks to an optional delegate, then turns the final load status into a
 * success or failure callback. Mode 1 also sets up a deque of ReportAsyncTask items and a
 * one-thread executor, which runNextTask drains one task per call.
 */
package ad

import app.event.task.ReportAsyncTask
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import java.util.ArrayDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AdLoadDispatcher() : OptAdLoadListener {
    lateinit var mJobQueue: ArrayDeque<ReportAsyncTask>
    lateinit var mTaskExecutor: ThreadPoolExecutor
    @JvmField
    var currentTask: ReportAsyncTask? = null
    var delegate: OptAdLoadListener? = null
    lateinit var onLoadFailed: () -> Unit
    lateinit var onLoadSuccess: () -> Unit

    // mode 为 1 时创建单线程的任务队列
    constructor(mode: Int) : this() {
        if (mode == 1) {
            mJobQueue = ArrayDeque()
            currentTask = null
            mTaskExecutor = ThreadPoolExecutor(
                1, 1, 1, TimeUnit.SECONDS,
                LinkedBlockingQueue()
            )
        }
    }

    /**
     * Passes mode 0, so the queue and executor stay uninitialized and runNextTask must not be
     * called on this instance.
     */
    constructor(onLoadFailed: () -> Unit, onLoadSuccess: () -> Unit) : this(0) {
        this.onLoadFailed = onLoadFailed
        this.onLoadSuccess = onLoadSuccess
    }

    /**
     * 执行下一个任务
     */
    fun runNextTask() {
        // poll yields null on an empty deque, so currentTask becomes null and nothing runs.
        currentTask = mJobQueue.poll()
        currentTask?.executeOnExecutor(mTaskExecutor)
    }

    override fun cannotConcurrencyLoadByPlacementIsLoading() {
        delegate?.cannotConcurrencyLoadByPlacementIsLoading()
    }

    override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, error: OptAdError?) {

        // The delegate hears the end first. onLoadFailed and onLoadSuccess must be set before a
        // failed or successful status arrives; any other status, or null, triggers neither.
        delegate?.onAdLoadEnd(status, info, error)
        when (status) {
            OptStatus.STATUS_FAILED -> {
                onLoadFailed.invoke()
            }

            OptStatus.STATUS_SUCCESS -> {
                onLoadSuccess.invoke()
            }

            else -> {

            }
        }
    }

    override fun onAdLoadFirst(baseAd: OptAdInfo?) {
        delegate?.onAdLoadFirst(baseAd)
    }
}
