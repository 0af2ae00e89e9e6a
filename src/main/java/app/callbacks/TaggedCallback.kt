/*
 * One class implements four unrelated callback interfaces, each reading the untyped first and
 * second fields as the types it needs, so an instance serves only the interface its fields were
 * built for. Item clicks branch on caseIndex, while the component factory, the media-session
 * method and method a ignore it.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Trace
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.module.quiz.ui.QuizLevelListActivity
import com.dravelin.bibledailyverse.plan.ui.PlanCompleteActivity
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import com.maticoo.sdk.video.exo.util.q_2
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import androidx.media3.common.util.Util
import androidx.media3.session.MediaSession

// Shared callback; caseIndex selects which click target the item listener serves.
class TaggedCallback(
    val caseIndex: Int,
    val first: Any,
    val second: Any
) : OnItemClickListener, q_2, ComponentFactory<Any?>, z3.h1_2.e_2 {

    /**
     * Forwards first, the metadata held in second and the incoming listener to the static e_2.a.
     */
    override fun a(listener: Any?) {
        val metadata = second as com.maticoo.sdk.video.exo.metadata.c_2
        val event = listener as com.maticoo.sdk.video.exo.analytics.c_2
        com.maticoo.sdk.video.exo.analytics.e_2.a(first as com.maticoo.sdk.video.exo.analytics.a_2, metadata, event)
    }

    /**
     * Wraps the component's own factory in a system trace section named by first; the finally
     * keeps beginSection and endSection paired even when creation throws.
     */
    override fun create(container: ComponentContainer): Any? {
        val sectionName = first as String
        val component = second as Component<*>
        try {
            Trace.beginSection(sectionName)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (caseIndex) {
            0 -> {
                // The tapped row's id goes under the "DATA" extra key, so position must be a valid
                // index into the adapter's data.
                val planId = (second as PlanCompleteActivity.PlanAdapter).data[position].id
                val context: Context = first as PlanCompleteActivity
                val intent = Intent(context, PlanDetailActivity::class.java).putExtra("DATA", planId)
                context.startActivity(intent)
            }
            else -> {
                val activity = first as QuizLevelListActivity
                // The job runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch(
                    block = QuizLevelListActivity.LevelClickJob(activity, second as QuizLevelListActivity.LevelAdapter, position, null)
                )
            }
        }
    }

    override fun i(info: z3.t_2, controller: MediaSession.ControllerInfo?, code: Int): Any {
        // When info.i() is true the call returns an already completed result with code -100
        // without asking the wrapped handler.
        if (info.i()) {
            return Futures.immediateFuture(SessionResult(-100))
        }
        // Otherwise it delegates to the handler in first and chains f5.n_2, built from second,
        // onto that future, so the returned future completes only after both steps.
        return Util.transformFutureAsync(
            (first as z3.h1_2.e_2).i(info, controller, code) as ListenableFuture<*>,
            f5.n_2(info, controller, second as z3.h1_2.d_2, 5)
        )
    }
}
