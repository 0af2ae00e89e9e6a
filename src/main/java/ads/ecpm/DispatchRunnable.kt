/*
 * Runs one of eleven deferred actions chosen by type: 0 to 9 each have a case, and any other value
 * takes the media-session case. Each case casts target and argument to the classes it expects, so
 * a mismatched pair fails with ClassCastException only when run() executes. Cases include
 * reporting a rewarded ad's eCPM, adding a provider to a Firebase LazySet under its lock,
 * restarting a view-indexing timer, reporting a successful waterfall load and completing a
 * play-request future.
 */
package ads.ecpm

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.maticoo.sdk.utils.event.Event
import com.maticoo.sdk.utils.event.EventReportManager
import com.maticoo.sdk.video.exo.video.w_2
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener
import ads.loader2.WaterfallLoader
import java.util.Timer
import java.util.TimerTask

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
            if (ad != null) {
                val info = argument as ATAdInfo?
                if (info != null) {
                    outer.fallbackEcpm = AdUtils.findPrice(ad, info, "d")
                    outer.onEcpmReady(outer.fallbackEcpm)
                    return
                }
            }
            // Reached when the ad or the ad info is null, so the listener still gets exactly one
            // onEcpmReady call on every path through this case.
            outer.onEcpmReady(0.0)
        } else if (type == 1) {
            EventReportManager.a(this.target as EventReportManager, this.argument as Event?)
        } else if (type == 2) {
            val registry = this.target as com.google.firebase.components.LazySet<Any?>
            val provider = this.argument as com.google.firebase.inject.Provider<Any?>?
            synchronized(registry) {
                // While actualSet is null, the provider is queued unresolved; once the set exists,
                // the provider is resolved with get() and its value added. Holding the lock keeps
                // the check and the add together against other threads.
                if (registry.actualSet == null) {
                    registry.providers.add(provider)
                } else {
                    registry.actualSet.add(provider!!.get())
                }
            }
        } else if (type == 3) {
            val source = target as h2.i_2
            source.b.outer.r.q(this.argument as Exception?)
        } else if (type == 4) {
            val entry = this.target as i2.f_2.a_2
            (this.argument as i2.f_2).h(entry.a, entry.b)
        } else if (type == 5) {
            val indexer = this.target as com.facebook.appevents.codeless.ViewIndexer
            val indexingTask: TimerTask = this.argument as TimerTask
            // Runs only when isObjectCrashing is false for this class. Any throwable goes to
            // handleThrowable instead of propagating.
            if (!CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                try {
                    try {
                        // Cancelling the old timer first replaces it instead of leaving two
                        // running; clearing previousDigest means the first tick has no earlier
                        // digest to compare with.
                        indexer.indexingTimer?.cancel()
                        indexer.previousDigest = null
                        val timer = Timer()
                        // A delay of 0 runs the task at once, then every 1000 ms at a fixed rate.
                        timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                        indexer.indexingTimer = timer
                    } catch (e: Exception) {
                        Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                    }
                } catch (throwable: Throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ViewIndexer::class.java)
                }
            }
        } else if (type == 6) {
            // Every callback receives the same value read from the argument's e field; an empty
            // list does nothing.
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
            // Listeners of any other type get no call; success is sent with the argument as the ad
            // info and null as the third value.
            if (mAdLoadListener is OptAdLoadExListener) {
                (mAdLoadListener as OptAdLoadExListener)
                    .onInstanceLoadEnd(
                        OptStatus.STATUS_SUCCESS,
                        this.argument as OptAdInfo?,
                        null
                    )
            }
        } else {
            // The boolean from onPlayRequested completes the future, releasing whoever waits on
            // it.
            val result = (this.target as androidx.media3.session.MediaSessionImpl).onPlayRequested()
            (this.argument as com.google.common.util.concurrent.SettableFuture<Boolean>).set(result)
        }
    }
}
