package plan

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import cc.ResultSource
import cc.ResultValue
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
) : ResultSource.ResultConsumer,
    x.b_2.c_2<Any?>,
    v7.b_2,
    com.maticoo.sdk.video.exo.util.q_2<Any?>,
    AdListLoader.AdListCallback,
    z3.h1_2.e_2<Any, z3.t_2> {

    /**
     * Sets kind 1 with the executor as owner and the function as params. This is the layout
     * a(completer) casts to.
     */
    constructor(executor: Executor, function: Function0<*>) : this(1, executor, function)

    /**
     * Kind 3 reads params as d_2. Every other kind reads params as Exception, so a wrong kind
     * fails the cast.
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

    override fun onListLoaded(list: List<*>) {
        val manager = owner as AdListManager
        // With no requests the load finishes at once and loadStartTime is left unchanged.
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

    override fun d(adapter: p7.o_2<*, *>, view: View, position: Int) {
        // The position must be within the adapter's data, or the lookup throws.
        val planId = (params as PlanListActivity.PlanListAdapter).data[position].planId
        val context = owner as PlanListActivity
        val intent = Intent(context, PlanDetailActivity::class.java).putExtra("DATA", planId)
        context.startActivity(intent)
    }

    override fun onSettled(r: ResultValue) {
        (owner as ResultSource.ResultConsumer).onSettled(r)
        (params as ResultSource.ResultConsumer).onSettled(r)
    }

    override fun i(session: z3.t_2, controller: z3.p_2.d_2, sequence: Int): Any {
        // When session.i() holds, the owner's i() is skipped and an already-built result is
        // returned.
        return if (session.i()) {
            xa.k_2.g(z3.u1_2(-100))
        } else {
            z1.a0_2.P(
                (owner as z3.h1_2.e_2<*, z3.t_2>).i(session, controller, sequence) as xa.p_2<Any?>,
                SessionResultFunction(session, controller, params as z3.h1_2.c_2)
            )
        }
    }

    override fun a(completer: x.b_2.a_2<Any?>): Any {
        // The same flag goes to the cancellation listener and to the task on the executor.
        val cancelled = AtomicBoolean(false)
        completer.c?.addListener(androidx.fragment.app.i_2(cancelled, 9), f5.g_2.INSTANCE)
        (owner as Executor).execute(com.facebook.internal.g_2(cancelled, completer, params as Function0<*>))
        return Unit
    }
}
