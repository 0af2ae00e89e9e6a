/*
 * Wraps a flow of nullable plan entities and calls parse() on each non-null entity before passing
 * it on; nulls pass through unchanged.
 */
package app.plan.vm

import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlanDetailFlow(
    private val upstream: Flow<PlanEntity?>,
) : Flow<PlanEntity?> {

    override suspend fun collect(collector: FlowCollector<PlanEntity?>) {
        upstream.collect(object : FlowCollector<PlanEntity?> {
            override suspend fun emit(value: PlanEntity?) {
                collector.emit(value?.apply { parse() })
            }
        })
    }
}
