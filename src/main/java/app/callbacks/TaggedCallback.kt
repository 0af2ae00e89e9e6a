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
import p7.o_2
import v7.b_2

// Shared callback; caseIndex selects which click target the item listener serves.
class TaggedCallback(
    val caseIndex: Int,
    val first: Any,
    val second: Any
) : b_2, q_2, eb.d_2, z3.h1_2.e_2 {

    override fun a(listener: Any?) {
        val metadata = second as com.maticoo.sdk.video.exo.metadata.c_2
        val event = listener as com.maticoo.sdk.video.exo.analytics.c_2
        com.maticoo.sdk.video.exo.analytics.e_2.a(first as com.maticoo.sdk.video.exo.analytics.a_2, metadata, event)
    }

    override fun b(container: eb.t_2?): Any? {
        val sectionName = first as String
        val component = second as eb.a_2<*>
        // The finally block always closes the trace section, even when the component throws, so
        // every beginSection is paired with an endSection.
        try {
            Trace.beginSection(sectionName)
            return component.f.b(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun d(adapter: o_2<*, *>, view: View, position: Int) {
        // caseIndex 0 serves the plan-completion list; any other value serves the quiz level list.
        when (caseIndex) {
            0 -> {
                // position indexes the adapter's list directly, so a stale position outside that
                // list throws.
                val planId = (second as PlanCompleteActivity.PlanAdapter).e[position].id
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

    override fun i(info: z3.t_2, controller: z3.p_2.d_2?, code: Int): Any {
        // When info.i() is true, this returns the -100 result without calling the delegate in
        // first.
        if (info.i()) {
            return xa.k_2.g(z3.u1_2(-100))
        }
        return z1.a0_2.P(
            (first as z3.h1_2.e_2).i(info, controller, code) as xa.p_2<*>,
            f5.n_2(info, controller, second as z3.h1_2.d_2, 5)
        )
    }
}
