package ads.ecpm

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.maticoo.sdk.utils.event.Event
import com.maticoo.sdk.utils.event.EventReportManager
import com.maticoo.sdk.video.exo.video.w_2
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener
import ads.loader2.WaterfallLoader
import java.util.Timer
import java.util.TimerTask

/**
 * Dispatches on type, casting target and argument to what that type expects. A mismatched pair
 * throws ClassCastException when run.
 */
class DispatchRunnable : Runnable {
    private val type: Int
    val target: Any?
    val argument: Any?

    constructor(type: Int, target: Any?, argument: Any?) {
        this.type = type
        this.target = target
        this.argument = argument
    }

    override fun run() {
        if (type == 0) {
            val mTarget = this.target as RewardVideoAdAdapter.Listener
            val outer = mTarget.outer
            val ad = outer.rewardVideoAd
            // Reports the found price only when both ad and info exist. Otherwise it reports 0.0,
            // so onEcpmReady is always called once.
            if (ad != null) {
                val info = argument as ATAdInfo?
                if (info != null) {
                    outer.fallbackEcpm = AdUtils.findPrice(ad, info, "d")
                    outer.onEcpmReady(outer.fallbackEcpm)
                    return
                }
            }
            outer.onEcpmReady(0.0)
        } else if (type == 1) {
            EventReportManager.a(this.target as EventReportManager, this.argument as Event?)
        } else if (type == 2) {
            val registry = this.target as eb.o_2
            val provider = this.argument as cc.b_2?
            synchronized(registry) {
                if (registry.b == null) {
                    registry.a.add(provider)
                } else {
                    registry.b.add(provider!!.get())
                }
            }
        } else if (type == 3) {
            val source = target as h2.i_2
            source.b.outer.r.q(this.argument as Exception?)
        } else if (type == 4) {
            val entry = this.target as i2.f_2.a_2
            (this.argument as i2.f_2).h(entry.a, entry.b)
        } else if (type == 5) {
            val indexer = this.target as i8.e_2
            val indexingTask: TimerTask = this.argument as i8.e_2.c
            // Runs only when w8.a_2.b is false for this class. Any throwable goes to w8.a_2.a
            // instead of propagating.
            if (!w8.a_2.b(i8.e_2::class.java)) {
                try {
                    try {
                        // Cancels any previous timer first, so one timer runs the task. It starts
                        // at once and repeats every 1000 ms.
                        indexer.c?.cancel()
                        indexer.d = null
                        val timer = Timer()
                        timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                        indexer.c = timer
                    } catch (e: Exception) {
                        Log.e(i8.e_2.e, "Error scheduling indexing job", e)
                    }
                } catch (throwable: Throwable) {
                    w8.a_2.a(i8.e_2::class.java, throwable)
                }
            }
        } else if (type == 6) {
            for (callback in this.target as List<k5.a_2>) {
                callback.a((this.argument as m5.g_2).e)
            }
        } else if (type == 7) {
            (this.target as w_2).a(this.argument as Exception?)
        } else if (type == 8) {
            (this.target as com.maticoo.sdk.video.exo.audio.w_2).c(this.argument as Exception?)
        } else if (type == 9) {
            val mOptAdLoader = this.target as WaterfallLoader
            val mAdLoadListener = mOptAdLoader.loadListener
            // Only an OptAdLoadExListener gets onInstanceLoadEnd; other listeners are skipped.
            if (mAdLoadListener is OptAdLoadExListener) {
                (mAdLoadListener as OptAdLoadExListener)
                    .onInstanceLoadEnd(
                        OptStatus.STATUS_SUCCESS,
                        this.argument as OptAdInfo?,
                        null
                    )
            }
        } else {
            // Every type other than 0 to 9 lands here.
            val result = (this.target as z3.t_2).o()
            (this.argument as xa.t_2).l(result)
        }
    }
}
