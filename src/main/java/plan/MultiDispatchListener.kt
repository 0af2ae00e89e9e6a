/*
 * Implements six callback interfaces in one class, and each method reads its inputs from the
 * untyped owner and params fields by cast. The object therefore works only through the interface
 * its constructor arguments were prepared for, and a mismatch throws ClassCastException. Only a()
 * looks at kind; the other methods ignore it. Each call goes straight through to owner, params or
 * the framework, and the class holds no state beyond its three fields.
 */
package plan

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.Util
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub
import androidx.media3.session.SessionResult
import androidx.work.DirectExecutor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import com.dravelin.bibledailyverse.plan.ui.PlanListActivity
import h0.LoadRunnable
import hi.BackgroundExecutor
import ad.control.AdListLoader
import ads.loader2.AdListManager
import ads.loader2.SessionResultFunction
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One callback object serving several listener interfaces; [kind] selects the
 * behaviour where one method is shared by more than one of them.
 */
class MultiDispatchListener(
    val kind: Int,
    val owner: Any?,
    val params: Any?,
) : Deferred.DeferredHandler<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnItemClickListener,
    com.maticoo.sdk.video.exo.util.q_2<Any?>,
    AdListLoader.AdListCallback,
    MediaSessionStub.SessionTask<Any, MediaSessionImpl> {

    /**
     * Sets kind 1 with the executor as owner and the function as params. This is the layout
     * attachCompleter(completer) casts to.
     */
    constructor(executor: Executor, function: Function0<*>) : this(1, executor, function)

    /**
     * Kind 3 takes the first branch; every other kind, including kind 1 from the secondary
     * constructor, needs params to be an Exception or the cast fails.
     */
    override fun a(o: Any?) {
        when (kind) {
            3 -> com.maticoo.sdk.video.exo.analytics.e_2.a(
                owner as com.maticoo.sdk.video.exo.analytics.a_2,
                params as com.maticoo.sdk.video.exo.text.d_2,
                o as com.maticoo.sdk.video.exo.analytics.c_2
            )
            else -> com.maticoo.sdk.video.exo.analytics.e_2.d(
                owner as com.maticoo.sdk.video.exo.analytics.a_2,
                params as Exception,
                o as com.maticoo.sdk.video.exo.analytics.c_2
            )
        }
    }

    /**
     * An empty request list finishes at once through finishLoad(true, false) without stamping
     * loadStartTime; otherwise the time is stamped before the load starts on either thread.
     */
    override fun onListLoaded(list: List<*>) {
        val manager = owner as AdListManager
        if (manager.requests.isEmpty()) {
            manager.finishLoad(true, false)
        } else {
            manager.loadStartTime = System.currentTimeMillis()
            val context = params as Context
            // On the main thread the load is handed to the background executor.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                BackgroundExecutor.execute(LoadRunnable(manager, context))
            } else {
                manager.load(context)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's data list directly, and the plan id travels to
        // PlanDetailActivity under the "DATA" extra.
        val planId = (params as PlanListActivity.PlanListAdapter).data[position].planId
        val context = owner as PlanListActivity
        val intent = Intent(context, PlanDetailActivity::class.java).putExtra("DATA", planId)
        context.startActivity(intent)
    }

    /**
     * The provider goes to owner first and then to params, so both must be DeferredHandlers.
     */
    override fun handle(r: Provider<Any?>) {
        (owner as Deferred.DeferredHandler<Any?>).handle(r)
        (params as Deferred.DeferredHandler<Any?>).handle(r)
    }

    override fun run(session: MediaSessionImpl, controller: MediaSession.ControllerInfo, sequence: Int): Any {
        // When session.isReleased() holds, the owner's run() is skipped and an already-built
        // result is returned.
        return if (session.isReleased()) {
            Futures.immediateFuture(SessionResult(-100))
        } else {
            // The owner's task must return a ListenableFuture; its result is then mapped
            // asynchronously through a SessionResultFunction built from the session, the
            // controller and params.
            Util.transformFutureAsync(
                (owner as MediaSessionStub.SessionTask<*, MediaSessionImpl>).run(session, controller, sequence) as ListenableFuture<Any?>,
                SessionResultFunction(session, controller, params as MediaSessionStub.MediaItemPlayerTask)
            )
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val cancelled = AtomicBoolean(false)
        // The listener runs on DirectExecutor, so the flag is set on the cancelling thread at
        // once. A cancel after the task has started does not stop the function, and any Throwable
        // it throws, not only an Exception, fails the future.
        completer.addCancellationListener({ cancelled.set(true) }, DirectExecutor.INSTANCE)
        (owner as Executor).execute {
            if (cancelled.get()) return@execute
            try {
                completer.set((params as Function0<*>).invoke())
            } catch (throwable: Throwable) {
                completer.setException(throwable)
            }
        }
        return Unit
    }
}
